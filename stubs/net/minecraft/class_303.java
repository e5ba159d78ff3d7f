// Stands in for Minecraft's GuiMessage.
package net.minecraft;

public class class_303 {
	public record class_7590(int comp_895, class_5481 comp_896) {
	}
}
