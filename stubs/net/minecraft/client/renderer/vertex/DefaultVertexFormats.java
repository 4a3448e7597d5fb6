// Stand-in for Minecraft 1.8.9's DefaultVertexFormats (not the game): nothing is rendered.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final Object field_181705_e = new Object();
    public static final Object field_181706_f = new Object();
}
