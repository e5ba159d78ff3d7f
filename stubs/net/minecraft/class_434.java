// Stands in for Minecraft's ReceivingLevelScreen and its Reason.
package net.minecraft;

public class class_434 {
	public static class class_9678 {
	}
}
