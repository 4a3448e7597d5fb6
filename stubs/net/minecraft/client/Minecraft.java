// Stand-in for Minecraft 1.8.9's Minecraft (not the game): the one client, with what the mod reads of it.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
    private static Minecraft theMinecraft;

    public EntityPlayerSP field_71439_g;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    private final RenderManager renderManager = new RenderManager();

    /**
     * Player set at once; the game has none before joining a world.
     */
    public Minecraft(EntityPlayerSP player) {
        field_71439_g = player;
        theMinecraft = this;
    }

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }
}
