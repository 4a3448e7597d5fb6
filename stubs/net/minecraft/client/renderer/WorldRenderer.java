// Stand-in for Minecraft 1.8.9's WorldRenderer (not the game): nothing is rendered.
package net.minecraft.client.renderer;

public class WorldRenderer {
    public void func_181668_a(int mode, Object format) {}

    public WorldRenderer func_181662_b(double x, double y, double z) {
        return this;
    }

    public WorldRenderer func_181669_b(int red, int green, int blue, int alpha) {
        return this;
    }

    public void func_181675_d() {}
}
