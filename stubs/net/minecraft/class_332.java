// Stands in for Minecraft's GuiGraphics; records each draw so a run can print it and a test read it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> draws = new ArrayList<>();
	private final class_1041 window;
	private final class_4587 pose = new class_4587();

	public class_332(class_310 client) {
		window = client.method_22683();
	}

	public int method_51421() {
		return window.method_4486();
	}

	public int method_51443() {
		return window.method_4502();
	}

	public class_4587 method_51448() {
		return pose;
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		draws.add("fill " + pose.at(x1, y1) + " " + pose.at(x2, y2) + " " + Integer.toHexString(color));
	}

	public void method_51430(class_327 font, class_5481 text, int x, int y, int color, boolean shadow) {
		draws.add("text " + text.text() + " " + pose.at(x, y) + " " + Integer.toHexString(color));
	}
}
