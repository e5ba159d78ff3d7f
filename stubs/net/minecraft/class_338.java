// Stands in for Minecraft's ChatComponent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
	private final class_310 field_2062;
	private final List<class_303.class_7590> field_2064 = new ArrayList<>();

	public class_338(class_310 client) {
		field_2062 = client;
	}

	public int method_1811() {
		return 320;
	}

	public int method_1813() {
		return 10;
	}

	private int method_44752() {
		return 9;
	}

	/**
	 * The game fades old lines and backs them with fills; this draws plain text only.
	 */
	public void method_1805(class_332 graphics, int tickCount, int mouseX, int mouseY, boolean focused) {
		for (int i = 0; i < Math.min(method_1813(), field_2064.size()); i++) {
			graphics.method_51430(field_2062.field_1772, field_2064.get(i).comp_896(), 0, graphics.method_51443() - 48 - i * method_44752(), -1, true);
		}
	}

	public void method_1812(String text) {
		field_2064.add(0, new class_303.class_7590(field_2062.field_1705.field_2042, new class_5481(text)));
	}
}
