// Stands in for Minecraft's FormattedCharSequence, a line of text.
package net.minecraft;

public record class_5481(String text) {
}
