// Stands in for Minecraft's PoseStack, in 2D: each pose is {scale x, scale y, offset x, offset y}.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
	private final Deque<float[]> poses = new ArrayDeque<>();

	public class_4587() {
		poses.push(new float[] {1.0F, 1.0F, 0.0F, 0.0F});
	}

	public void method_22903() {
		poses.push(poses.peek().clone());
	}

	public void method_22909() {
		poses.pop();
	}

	public void method_22905(float x, float y, float z) {
		poses.peek()[0] *= x;
		poses.peek()[1] *= y;
	}

	public void method_46416(float x, float y, float z) {
		float[] pose = poses.peek();
		pose[2] += pose[0] * x;
		pose[3] += pose[1] * y;
	}

	String at(float x, float y) {
		float[] pose = poses.peek();
		return (pose[0] * x + pose[2]) + "," + (pose[1] * y + pose[3]);
	}
}
