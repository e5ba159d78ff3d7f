// Stands in for Minecraft's Window.
package net.minecraft;

public class class_1041 {
	private int field_5181;
	private int field_5196;
	private int field_5180;
	private int field_5194;
	// The whole scale the game set
	public double field_5179;

	public class_1041(int width, int height) {
		field_5181 = width;
		field_5196 = height;
	}

	public void method_15997(double scale) {
		field_5179 = scale;
		field_5180 = (int) Math.ceil(field_5181 / scale);
		field_5194 = (int) Math.ceil(field_5196 / scale);
	}

	public double method_4495() {
		return field_5179;
	}

	public int method_4486() {
		return field_5180;
	}

	public int method_4502() {
		return field_5194;
	}

	public int method_4489() {
		return field_5181;
	}

	public int method_4506() {
		return field_5196;
	}

	/**
	 * The game also stops this loop once scale reaches the framebuffer size; this stub lacks that
	 * check.
	 */
	public int method_4476(int guiScale, boolean forceUnicode) {
		int scale = 1;
		while (scale != guiScale && field_5181 / (scale + 1) >= 320 && field_5196 / (scale + 1) >= 240) {
			scale++;
		}
		return forceUnicode && scale % 2 != 0 ? scale + 1 : scale;
	}
}
