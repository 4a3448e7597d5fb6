// Stand-in for Minecraft 1.8.9's AbstractClientPlayer (not the game): a player as the client sees it.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;

public class AbstractClientPlayer extends EntityPlayer {
    public AbstractClientPlayer(String name) {
        super(name);
    }
}
