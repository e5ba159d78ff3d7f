// Stands in for a later release's GuiRenderer.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderPass;

public class class_11228 {
	public void method_70884(RenderPass pass, int x, int y, int width, int height) {
		class_1041 window = class_310.method_1551().method_22683();
		int scale = (int) window.field_5179;
		pass.method_44379(x * scale, window.method_4506() - (y + height) * scale, width * scale, height * scale);
	}
}
