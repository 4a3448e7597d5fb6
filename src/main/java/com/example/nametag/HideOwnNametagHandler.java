/*
 * Cancels the label render for EntityPlayerSP instances while mc.field_71474_y.field_74320_O is
 * nonzero, and draws nothing in their place. ThirdPersonNametagRenderer cancels the same event for
 * mc.field_71439_g. Handlers skip cancelled events by default, so which outcome shows depends on
 * the order in which the bus calls them.
 */
package com.example.nametag;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class HideOwnNametagHandler {
    private final Minecraft mc = Minecraft.func_71410_x();

    @SubscribeEvent
    public void onRenderPlayerName(RenderLivingEvent.Specials.Pre event) {
        if (!(event.entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.entity;
        // Hide the local player's own nametag outside first person
        if (player instanceof EntityPlayerSP && mc.field_71474_y.field_74320_O != 0) {
            event.setCanceled(true);
        }
    }
}
