/*
 * Scales everything drawn by method_55805 around the bottom centre of the screen by
 * ScaleController's hotbar factor. The head injection pushes and transforms the pose stack, and
 * the return injection pops it. A flag makes sure the pop only happens when a push was made.
 */
package com.ixrivio.preciseguiscale.mixin;

import com.ixrivio.preciseguiscale.ScaleController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class GuiMixin {
	@Unique
	private boolean preciseGuiScale$hotbarTransform;

	@Inject(method = "method_55805", at = @At("HEAD"))
	private void preciseGuiScale$beginHotbarScale(class_332 graphics, class_9779 deltaTracker, CallbackInfo ci) {
		double scaleFactor = ScaleController.hotbarScaleFactor(class_310.method_1551());
		// Factors within 0.001 of 1 skip the transform entirely.
		preciseGuiScale$hotbarTransform = Math.abs(scaleFactor - 1.0) > 0.001;
		if (!preciseGuiScale$hotbarTransform) {
			return;
		}

		// Scale around the bottom centre of the screen
		float factor = (float) scaleFactor;
		float anchorX = graphics.method_51421() / 2.0F;
		float anchorY = graphics.method_51443();
		graphics.method_51448().method_22903();
		// Translating, scaling and translating back keeps the anchor fixed: on a 400 by 300 screen
		// with factor 0.5, the point (200, 280) moves to (200, 290).
		graphics.method_51448().method_46416(anchorX, anchorY, 0.0F);
		graphics.method_51448().method_22905(factor, factor, 1.0F);
		graphics.method_51448().method_46416(-anchorX, -anchorY, 0.0F);
	}

	@Inject(method = "method_55805", at = @At("RETURN"))
	private void preciseGuiScale$endHotbarScale(class_332 graphics, class_9779 deltaTracker, CallbackInfo ci) {
		if (preciseGuiScale$hotbarTransform) {
			graphics.method_51448().method_22909();
			preciseGuiScale$hotbarTransform = false;
		}
	}
}
