/*
 * Replaces the two float arguments of the targeted projection-buffer method with values from
 * ScaleController on entry, so the method body only ever sees the adjusted width and height.
 */
package com.ixrivio.preciseguiscale.mixin;

import com.ixrivio.preciseguiscale.ScaleController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(targets = "net.minecraft.class_11278", remap = false)
public abstract class CachedOrthoProjectionMatrixBufferMixin {
	/**
	 * Ordinal 0 is the first float parameter, and require = 0 lets loading continue without this
	 * change if the target method is not found.
	 */
	@ModifyVariable(
			method = "method_71092(FF)Lcom/mojang/blaze3d/buffers/GpuBufferSlice;",
			at = @At("HEAD"),
			argsOnly = true,
			ordinal = 0,
			require = 0
	)
	private float preciseGuiScale$projectionWidth(float width) {
		return ScaleController.adjustedProjectionWidth(width);
	}

	/**
	 * Ordinal 1 is the second float parameter.
	 */
	@ModifyVariable(
			method = "method_71092(FF)Lcom/mojang/blaze3d/buffers/GpuBufferSlice;",
			at = @At("HEAD"),
			argsOnly = true,
			ordinal = 1,
			require = 0
	)
	private float preciseGuiScale$projectionHeight(float height) {
		return ScaleController.adjustedProjectionHeight(height);
	}
}
