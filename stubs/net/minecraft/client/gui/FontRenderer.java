// Stand-in for Minecraft 1.8.9's FontRenderer (not the game): prints each string drawn instead of drawing it.
package net.minecraft.client.gui;

import net.minecraft.util.StringUtils;

public class FontRenderer {
    public int func_78256_a(String text) {
        // Six per character here; the game's widths vary per character.
        return StringUtils.func_76338_a(text).length() * 6;
    }

    public void func_78276_b(String text, int x, int y, int color) {
        System.out.println(String.format("  draw \"%s\" at %d %d colour %08X", text, x, y, color));
    }
}
