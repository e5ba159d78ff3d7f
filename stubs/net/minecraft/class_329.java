// Stands in for Minecraft 1.21's Gui.
package net.minecraft;

public class class_329 {
	public final class_338 field_2021;
	public int field_2042;

	public class_329(class_310 client) {
		field_2021 = new class_338(client);
	}

	public void method_1753(class_332 graphics, class_9779 deltaTracker) {
		method_55805(graphics, deltaTracker);
		field_2021.method_1805(graphics, field_2042, 0, 0, false);
	}

	/**
	 * The game blits a hotbar sprite; this fills its 182x22 box.
	 */
	private void method_55805(class_332 graphics, class_9779 deltaTracker) {
		int x = graphics.method_51421() / 2 - 91;
		int y = graphics.method_51443() - 22;
		graphics.method_25294(x, y, x + 182, y + 22, 0xFF808080);
	}
}
