// Stands in for Minecraft's DeltaTracker.
package net.minecraft;

public interface class_9779 {
}
