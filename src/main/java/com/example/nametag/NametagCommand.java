/*
 * Client command that builds a nametag string from a colour letter and a name. It stores the
 * result in two static fields: customName here, which ThirdPersonNametagRenderer reads on each
 * label event, and NickModCore.customNick. Arguments after the first are joined with single
 * spaces, the ampersand code for the letter is prefixed, and every & becomes §. A lone "reset"
 * clears both fields instead.
 */
package com.example.nametag;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.util.ChatComponentText;

import com.example.nickmod.NickModCore;

public class NametagCommand extends CommandBase {

    public static String customName = "";
    
    @Override
    public String func_71517_b() {
        return "nametag";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/nametag <colorChar> <name> or /nametag reset";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) throws WrongUsageException {
        // Only a lone "reset" resets: "/nametag reset Bob" falls through, uppercases to RESET,
        // finds no colour and sets the name to plain "Bob".
        if (args.length == 1 && args[0].equalsIgnoreCase("reset")) {
            customName = ""; // Clear custom name to use default
            NickModCore.customNick = null;
            sender.func_145747_a(new ChatComponentText("Nametag reset to default."));
            return;
        }
        if (args.length < 2) {
            throw new WrongUsageException("Usage: /nametag <colorChar> <name> or /nametag reset", new Object[0]);
        }

        String colorChar = args[0].toUpperCase();
        StringBuilder nameBuilder = new StringBuilder();
        for (int i = 1; i < args.length; i++) {
            if (i > 1) {
                nameBuilder.append(" ");
            }
            nameBuilder.append(args[i]);
        }
        String name = nameBuilder.toString();
        String colorCode = getColorCode(colorChar);
        // Example: /nametag g Steve Jones gives colorChar "G", code "&a" and rawName "&a&lG
        // &aSteve Jones". An unknown letter leaves just the name, and ampersands typed in the name
        // are converted too.
        String rawName = (colorCode == null) ? name : 
            colorCode + "&l" + colorChar + " " + colorCode + name;
        // Replace & with section symbol for Minecraft colors
        customName = rawName.replace('&', '\u00A7');
        NickModCore.customNick = customName;
        sender.func_145747_a(new ChatComponentText(customName));
    }

    private String getColorCode(String c) {
        if (c.equals("G")) return "&a";
        if (c.equals("Y")) return "&e";
        if (c.equals("R")) return "&c";
        if (c.equals("B")) return "&9";
        if (c.equals("A")) return "&b";
        if (c.equals("P")) return "&d";
        if (c.equals("M")) return "&7";
        if (c.equals("W")) return "&f";
        return null;
    }
    
    @Override
    public int func_82362_a() {
        return 0;
    }
}
