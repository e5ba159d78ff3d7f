// Stands in for a later release's CachedOrthoProjectionMatrixBuffer.
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

public class class_11278 {
	public GpuBufferSlice method_71092(float width, float height) {
		return new GpuBufferSlice(width, height);
	}
}
