/*
 * Checks that the coremod's transformer makes both name methods of the local player answer the
 * nametag name, while other players keep their own. The game code runs inside a LaunchClassLoader
 * with the plugin's transformers registered, so the player classes it touches are transformed as
 * they load. The outcome comes back to the test as a plain string through Callable.
 */
package com.example.nickmod;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.junit.Test;

import com.example.nametag.Main;

public class NickTest {

    /** Runs in the LaunchClassLoader as the game does: the names of Steve (local) and Alex, then Steve after a reset. */
    public static class InGame implements Callable<String> {
        @Override
        public String call() {
            EntityPlayerSP steve = new EntityPlayerSP("Steve");
            AbstractClientPlayer alex = new AbstractClientPlayer("Alex");
            new Minecraft(steve);
            new Main().init(new FMLInitializationEvent());
            ClientCommandHandler.instance.executeCommand(steve, "/nametag g Steve the Great");
            String nicked = names(steve) + names(alex);
            ClientCommandHandler.instance.executeCommand(steve, "/nametag reset");
            return nicked + names(steve);
        }

        private static String names(EntityPlayer player) {
            // Both name methods are read, so the expected string checks each hook separately.
            return player.func_145748_c_().func_150254_d() + "|" + player.func_70005_c_() + "|";
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void nickAnswersForTheLocalPlayerOnly() throws Exception {
        URL testClasses = NickTest.class.getProtectionDomain().getCodeSource().getLocation();
        // Only the test classes folder is a source. findClass reads bytes through
        // getResourceAsStream, which asks the parent first, so classes from the other classpath
        // folders are also defined, and transformed, by this loader.
        LaunchClassLoader classLoader = new LaunchClassLoader(new URL[] { testClasses });
        for (String transformer : new NickModLoadingPlugin().getASMTransformerClass()) {
            classLoader.registerTransformer(transformer);
        }
        // The cast works because Callable is a java. class that the parent loads once. InGame here
        // is a second, transformed copy of the nested class.
        Callable<String> game = (Callable<String>) classLoader.loadClass(InGame.class.getName()).newInstance();
        String nick = "\u00a7a\u00a7lG \u00a7aSteve the Great|";
        // Steve's display and plain names both give the nick, Alex keeps his name, and after the
        // reset Steve's name is plain again.
        assertEquals(nick + nick + "Alex|Alex|" + "Steve|Steve|", game.call());
    }
}
