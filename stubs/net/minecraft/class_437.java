// Stands in for Minecraft's Screen.
package net.minecraft;

public class class_437 {
	public int field_22789;
	public int field_22790;

	/**
	 * Only stores the size; Minecraft's also rebuilds widgets.
	 */
	public void method_25423(class_310 client, int width, int height) {
		field_22789 = width;
		field_22790 = height;
	}

	public void method_25410(class_310 client, int width, int height) {
		method_25423(client, width, height);
	}
}
