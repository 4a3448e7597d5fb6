// Stand-in for Minecraft 1.8.9's EntityPlayerSP (not the game): the local player, who reads chat.
package net.minecraft.client.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.IChatComponent;

public class EntityPlayerSP extends AbstractClientPlayer implements ICommandSender {
    public EntityPlayerSP(String name) {
        super(name);
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        // Prints instead of showing in the chat window.
        System.out.println("[CHAT] " + message.func_150254_d());
    }
}
