// Stands in for Minecraft's client (Minecraft).
package net.minecraft;

import java.io.File;

public class class_310 {
	private static class_310 instance;
	public class_437 field_1755;
	public final class_327 field_1772 = new class_327();
	public final class_315 field_1690 = new class_315();
	public final File field_1697;
	public final class_329 field_1705 = new class_329(this);
	public class_638 field_1687;
	private final class_1041 window;

	public class_310(File gameDir, int width, int height) {
		instance = this;
		field_1697 = gameDir;
		window = new class_1041(width, height);
		method_15993();
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}

	public void method_15993() {
		window.method_15997(window.method_4476(field_1690.method_42474().method_41753(), field_1690.method_42437().method_41753()));
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, window.method_4486(), window.method_4502());
		}
	}

	public void method_1481(class_638 level, class_434.class_9678 reason) {
		field_1687 = level;
	}

	/**
	 * The game's tick runs the whole client; this only advances the Gui tick count.
	 */
	public void method_1574() {
		field_1705.field_2042++;
	}
}
