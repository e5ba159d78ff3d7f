/*
 * Takes over drawing of the chat overlay when no screen is open and chat is unfocused, using a
 * scale factor from ScaleController in place of the vanilla path. The head injection checks these
 * conditions, draws the visible lines itself and cancels the original call; in every other case
 * vanilla rendering runs unchanged. Each line's alpha comes from its age in ticks, and the
 * background and text colours are built from that alpha.
 */
package com.ixrivio.preciseguiscale.mixin;

import com.ixrivio.preciseguiscale.ScaleController;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_303;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_338.class)
public abstract class ChatComponentMixin {
	@Shadow
	@Final
	private class_310 field_2062;
	@Shadow
	@Final
	private List<class_303.class_7590> field_2064;

	@Shadow
	public abstract int method_1811();

	@Shadow
	public abstract int method_1813();

	/**
	 * The body is never run, because Mixin binds calls to the target class's method of the same
	 * name.
	 */
	@Shadow
	private int method_44752() {
		throw new AssertionError();
	}

	@Inject(method = "method_1805", at = @At("HEAD"), cancellable = true)
	private void preciseGuiScale$renderPassiveChat(
			class_332 graphics,
			int tickCount,
			int mouseX,
			int mouseY,
			boolean focused,
			CallbackInfo ci
	) {
		// Only the unfocused chat overlay with no open screen is redrawn here
		if (field_2062.field_1755 != null || focused || field_2064.isEmpty()) {
			return;
		}

		double scaleFactor = ScaleController.passiveChatScaleFactor(field_2062);
		// A non-positive factor leaves vanilla chat rendering in place.
		if (scaleFactor <= 0.0) {
			return;
		}

		preciseGuiScale$drawPassiveChat(graphics, field_2062.field_1772, tickCount, (float) scaleFactor);
		ci.cancel();
	}

	@Unique
	private void preciseGuiScale$drawPassiveChat(class_332 graphics, class_327 font, int tickCount, float scaleFactor) {
		int lineHeight = method_44752();
		int linesToDraw = Math.min(method_1813(), field_2064.size());
		// Bottom and width are divided by the factor because the pose is scaled by it next; with a
		// screen height of 480 and factor 2, bottom is 220, which draws at 440, 40 units above the
		// screen bottom.
		int bottom = Math.round((graphics.method_51443() - 40.0F) / scaleFactor);
		int width = Math.round(method_1811() / scaleFactor);
		float backgroundOpacity = field_2062.field_1690.method_42550().method_41753().floatValue();

		graphics.method_51448().method_22903();
		graphics.method_51448().method_22905(scaleFactor, scaleFactor, 1.0F);

		// Index 0 is drawn lowest, at bottom, and each higher index moves up by one line height.
		for (int lineIndex = linesToDraw - 1; lineIndex >= 0; lineIndex--) {
			class_303.class_7590 line = field_2064.get(lineIndex);
			float alpha = preciseGuiScale$passiveAlpha(tickCount - line.comp_895());
			if (alpha <= 0.01F) {
				continue;
			}

			int entryBottom = bottom - lineIndex * lineHeight;
			int entryTop = entryBottom - lineHeight;
			int textY = entryBottom - preciseGuiScale$textOffset();
			int backgroundColor = preciseGuiScale$black(alpha * backgroundOpacity);
			int textColor = preciseGuiScale$white(alpha);

			graphics.method_25294(-4, entryTop, width + 4, entryBottom, backgroundColor);
			graphics.method_51430(font, line.comp_896(), 0, textY, textColor, true);
		}

		graphics.method_51448().method_22909();
	}

	@Unique
	private int preciseGuiScale$textOffset() {
		double spacing = field_2062.field_1690.method_42546().method_41753();
		// With spacing 0 the offset is 8; with spacing 0.5 it is 8 × 1.5 − 2 = 10.
		return (int) Math.round(8.0 * (spacing + 1.0) - 4.0 * spacing);
	}

	// Lines stay fully visible and fade out over the last tenth of a 200-tick lifetime
	@Unique
	private float preciseGuiScale$passiveAlpha(int age) {
		if (age < 0) {
			return 1.0F;
		}

		// For example, age 190 gives 0.05, which is scaled to 0.5 and squared to 0.25; any age up
		// to 180 gives 1, and any age of 200 or more gives 0.
		double visibility = 1.0 - age / 200.0;
		visibility = Math.max(0.0, Math.min(1.0, visibility));
		visibility *= 10.0;
		visibility = Math.max(0.0, Math.min(1.0, visibility));
		visibility *= visibility;
		return (float) visibility;
	}

	@Unique
	private int preciseGuiScale$white(float alpha) {
		// Alpha 0.5 rounds to 128, giving 0x80FFFFFF.
		int alphaByte = Math.max(0, Math.min(255, Math.round(alpha * 255.0F)));
		return (alphaByte << 24) | 0xFFFFFF;
	}

	@Unique
	private int preciseGuiScale$black(float alpha) {
		int alphaByte = Math.max(0, Math.min(255, Math.round(alpha * 255.0F)));
		return alphaByte << 24;
	}
}
