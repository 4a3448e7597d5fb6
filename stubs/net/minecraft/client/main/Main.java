// Stand-in for Minecraft 1.8.9's client and FML's mod loading (not the game): three players, the mods' init,
// then one frame after each line read: "/..." is typed in chat, "F5" steps the view.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        // The player name is taken straight from the first argument, unlike the game's Main, which
        // parses named options such as --username.
        EntityPlayerSP local = new EntityPlayerSP(args.length > 0 ? args[0] : "Steve");
        AbstractClientPlayer hurt = new AbstractClientPlayer("Alex");
        hurt.health = 7.0F;
        hurt.absorption = 4.0F;
        hurt.sneaking = true;
        List<EntityPlayer> players = Arrays.<EntityPlayer>asList(local, hurt, new AbstractClientPlayer("Notch"));
        Minecraft mc = new Minecraft(local);

        // FML in a development setup: each classpath folder is a mod candidate
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Paths.get(path);
            if (!Files.isDirectory(root)) {
                continue;
            }
            for (Path file : (Iterable<Path>) Files.walk(root)::iterator) {
                String name = root.relativize(file).toString();
                if (!name.endsWith(".class")) {
                    continue;
                }
                name = name.substring(0, name.length() - 6).replace(File.separatorChar, '.');
                Class<?> mod = Class.forName(name, false, Main.class.getClassLoader());
                if (mod.isAnnotationPresent(Mod.class)) {
                    Object instance = mod.newInstance();
                    for (Method method : mod.getMethods()) {
                        if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                            // Every EventHandler method is passed an FMLInitializationEvent
                            // whatever its parameter type, unlike FML, which gives each handler
                            // the event of the type it declares.
                            method.invoke(instance, new FMLInitializationEvent());
                        }
                    }
                }
            }
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("/")) {
                ClientCommandHandler.instance.executeCommand(local, line);
            } else if (line.trim().equalsIgnoreCase("F5")) {
                mc.field_71474_y.field_74320_O = (mc.field_71474_y.field_74320_O + 1) % 3;
            }
            System.out.println("-- frame, view " + mc.field_71474_y.field_74320_O);
            for (int i = 0; i < players.size(); i++) {
                EntityPlayer player = players.get(i);
                System.out.println(" player " + player.func_70005_c_());
                RenderLivingEvent.Specials.Pre<EntityPlayer> event = new RenderLivingEvent.Specials.Pre<EntityPlayer>(player, 2.0 * i, -1.62, 4.0 * i);
                if (!MinecraftForge.EVENT_BUS.post(event)) {
                    System.out.println("  default nametag");
                }
            }
        }
    }
}
