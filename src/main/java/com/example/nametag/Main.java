/*
 * Mod entry point. On FMLInitializationEvent it registers the three label-render handlers on the
 * Forge event bus and hands /nametag to the client command handler, so none of them act before
 * that event.
 */
package com.example.nametag;

import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = "nametagmod", version = "1.0", name = "Nametag Mod", acceptedMinecraftVersions = "[1.8.9]")
public class Main {

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new NametagEventHandler());
        ClientCommandHandler.instance.func_71560_a(new NametagCommand());
        MinecraftForge.EVENT_BUS.register(new ThirdPersonNametagRenderer());
        MinecraftForge.EVENT_BUS.register(new HideOwnNametagHandler());
    }
}
