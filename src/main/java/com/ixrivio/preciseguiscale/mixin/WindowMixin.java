/*
 * Makes the window's GUI scale come from ScaleController and keeps the scaled width and height
 * consistent with that fractional value. After vanilla method_15997 finishes, refreshScale
 * recomputes the two scaled-size fields from the two source fields. The scaled-size getters then
 * return those fields directly. Callers of the FractionalWindow interface can trigger the same
 * recomputation.
 */
package com.ixrivio.preciseguiscale.mixin;

import com.ixrivio.preciseguiscale.FractionalWindow;
import com.ixrivio.preciseguiscale.ScaleController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1041.class)
public abstract class WindowMixin implements FractionalWindow {
	@Shadow
	private int field_5181;

	@Shadow
	private int field_5196;

	@Shadow
	private int field_5180;

	@Shadow
	private int field_5194;

	@Inject(method = "method_4495", at = @At("HEAD"), cancellable = true)
	private void preciseGuiScale$getGuiScale(CallbackInfoReturnable<Double> cir) {
		// Every call is cancelled, so the vanilla scale calculation never runs.
		cir.setReturnValue(ScaleController.scaleFor(class_310.method_1551()));
	}

	@Inject(method = "method_15997", at = @At("TAIL"))
	private void preciseGuiScale$afterVanillaGuiScale(double vanillaScale, CallbackInfo ci) {
		// Runs at the tail so the recomputed sizes overwrite whatever the vanilla method stored.
		preciseGuiScale$refreshScale();
	}

	@Inject(method = "method_4486", at = @At("HEAD"), cancellable = true)
	private void preciseGuiScale$getGuiScaledWidth(CallbackInfoReturnable<Integer> cir) {
		// Returns the cached value, so it reflects the most recent refresh.
		cir.setReturnValue(field_5180);
	}

	@Inject(method = "method_4502", at = @At("HEAD"), cancellable = true)
	private void preciseGuiScale$getGuiScaledHeight(CallbackInfoReturnable<Integer> cir) {
		cir.setReturnValue(field_5194);
	}

	// Recomputes the scaled GUI dimensions using the fractional scale
	@Override
	public void preciseGuiScale$refreshScale() {
		double scale = ScaleController.scaleFor(class_310.method_1551());
		field_5180 = ScaleController.scaledSize(field_5181, scale);
		field_5194 = ScaleController.scaledSize(field_5196, scale);
	}
}
