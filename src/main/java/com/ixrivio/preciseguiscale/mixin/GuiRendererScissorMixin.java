/*
 * Passes each of the four integer arguments of the RenderPass scissor call inside method_70884
 * through ScaleController before the call is made.
 */
package com.ixrivio.preciseguiscale.mixin;

import com.ixrivio.preciseguiscale.ScaleController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Environment(EnvType.CLIENT)
@Mixin(targets = "net.minecraft.class_11228", remap = false)
public abstract class GuiRendererScissorMixin {
	@ModifyArgs(
			method = "method_70884",
			at = @At(
					value = "INVOKE",
					target = "Lcom/mojang/blaze3d/systems/RenderPass;method_44379(IIII)V"
			),
			require = 0
	)
	private void preciseGuiScale$adjustScissorArgs(Args args) {
		// Arguments 0, 2 and 3 use the size adjustment and argument 1 uses the Y adjustment;
		// require = 0 lets loading continue if the call is not found.
		args.set(0, ScaleController.adjustedScissorSize(args.get(0)));
		args.set(1, ScaleController.adjustedScissorY(args.get(1)));
		args.set(2, ScaleController.adjustedScissorSize(args.get(2)));
		args.set(3, ScaleController.adjustedScissorSize(args.get(3)));
	}
}
