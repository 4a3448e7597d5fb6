// Stand-in for Minecraft 1.8.9's IChatComponent (not the game).
package net.minecraft.util;

public interface IChatComponent {
    /** The text with its formatting codes. */
    String func_150254_d();
}
