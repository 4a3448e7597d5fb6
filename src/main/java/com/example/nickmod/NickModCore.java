/*
 * Holds an optional nickname that NametagCommand sets and clears, and hands it out only for the
 * player held in mc.field_71439_g. Both getters return null when customNick is null, when
 * Minecraft or that field is null, or when another player is passed. Otherwise getNickComponent
 * returns a new ChatComponentText and getNickString returns the raw string.
 */
package com.example.nickmod;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class NickModCore {
    public static volatile String customNick = null;

    public static IChatComponent getNickComponent(EntityPlayer player) {
        Minecraft mc = Minecraft.func_71410_x();
        if (customNick == null) return null;
        if (mc == null || mc.field_71439_g == null) return null;
        if (player != mc.field_71439_g) return null;
        return new ChatComponentText(customNick);
    }

    public static String getNickString(EntityPlayer player) {
        Minecraft mc = Minecraft.func_71410_x();
        if (customNick == null) return null;
        if (mc == null || mc.field_71439_g == null) return null;
        if (player != mc.field_71439_g) return null;
        return customNick;
    }
}
