// Stands in for a later release's RenderPass; records the scissor it was given.
package com.mojang.blaze3d.systems;

public class RenderPass {
	public int[] scissor;

	public void method_44379(int x, int y, int width, int height) {
		scissor = new int[] {x, y, width, height};
	}
}
