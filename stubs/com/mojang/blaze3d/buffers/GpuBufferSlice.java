// Stands in for a later release's GpuBufferSlice, holding the projection size it was built for.
package com.mojang.blaze3d.buffers;

public record GpuBufferSlice(float width, float height) {
}
