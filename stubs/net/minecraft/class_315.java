// Stands in for Minecraft's Options, at their defaults.
package net.minecraft;

public class class_315 {
	public class_7172<Double> method_42550() {
		return new class_7172<>(0.5);
	}

	public class_7172<Double> method_42546() {
		return new class_7172<>(0.0);
	}

	public class_7172<Integer> method_42474() {
		return new class_7172<>(0);
	}

	public class_7172<Boolean> method_42437() {
		return new class_7172<>(false);
	}
}
