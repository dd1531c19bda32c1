// Stand-in for Minecraft's MouseButtonEvent (written from the mod's calls; not the game's code).
package net.minecraft.client.input;

/** A mouse button pressed or released at GUI coordinates (button 0 left, 1 right, 2 middle). */
public record MouseButtonEvent(double x, double y, int button) {
}
