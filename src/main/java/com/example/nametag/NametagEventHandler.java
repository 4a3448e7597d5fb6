/*
 * Replaces the label render for every AbstractClientPlayer except two cases: mc.field_71439_g
 * while field_74320_O is nonzero, and players with func_82150_aj() true. onRenderLiving cancels
 * the event, then draws everything between an opening func_179094_E and a closing func_179121_F.
 * It draws a black rectangle via drawRect, the formatted display name, health to one decimal
 * coloured by getHealthColor and blendColors from its fraction of func_110138_aP(), and a gold
 * +absorption figure when absorption is positive. When sneaking is true every alpha is halved.
 */
package com.example.nametag;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.StringUtils;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class NametagEventHandler {
    private final Minecraft mc = Minecraft.func_71410_x();

    @SubscribeEvent
    public void onRenderLiving(RenderLivingEvent.Specials.Pre<EntityPlayer> event) {
        if (!(event.entity instanceof AbstractClientPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.entity;

        // Leave the local player's nametag outside first person to other handlers
        if (player == mc.field_71439_g && mc.field_71474_y.field_74320_O != 0) return;
        if (player.func_82150_aj()) return;

        // Cancelling stops the default label, and every path below draws the replacement,
        // including for mc.field_71439_g when field_74320_O is 0.
        event.setCanceled(true);

        // Calculate render position above player's head
        double x = event.x;
        double y = event.y + player.field_70131_O + 0.5;
        double z = event.z;

        RenderManager renderManager = mc.func_175598_ae();

        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);

        // Face other players' nametags toward the camera, flipping pitch in front view
        if (player != mc.field_71439_g) {
            // mc.field_71439_g reaches here only when field_74320_O is 0, and it gets no rotation.
            GlStateManager.func_179114_b(-renderManager.field_78735_i, 0, 1, 0);
            if (mc.field_71474_y.field_74320_O == 2) {
                GlStateManager.func_179114_b(-renderManager.field_78732_j, 1, 0, 0);
            } else {
                GlStateManager.func_179114_b(renderManager.field_78732_j, 1, 0, 0);
            }
        }

        GlStateManager.func_179152_a(-0.025F, -0.025F, 0.025F);
        GlStateManager.func_179140_f();

        boolean sneaking = player.func_70093_af();
        // The func_179126_j/func_179132_a(true) block near the end tests the same flag, so the two
        // blocks must stay paired.
        if (!sneaking) {
            GlStateManager.func_179132_a(false);
            GlStateManager.func_179097_i();
        }
        GlStateManager.func_179147_l();

        // Text alpha becomes (int)(255 × 0.5) = 127 when sneaking, and the background alpha
        // becomes 0.15.
        float alphaMultiplier = sneaking ? 0.5f : 1.0f;
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, alphaMultiplier);

        String nameFormatted = player.func_145748_c_().func_150254_d();
        String namePlain = StringUtils.func_76338_a(nameFormatted);

        float health = player.func_110143_aJ();
        String healthStr = String.format("%.1f", health);

        float absorption = player.func_110139_bj();
        String absorptionStr = absorption > 0 ? String.format("+%.1f", absorption) : "";

        int nameWidth = mc.field_71466_p.func_78256_a(namePlain);
        int healthWidth = mc.field_71466_p.func_78256_a(healthStr);
        int absorptionWidth = absorption > 0 ? mc.field_71466_p.func_78256_a(absorptionStr) + 4 : 0;
        // Example: name width 30, health width 18 and no absorption give 30 + 1 + 18 = 49, and
        // integer division then gives halfWidth 24.
        int totalWidth = nameWidth + 1 + healthWidth + absorptionWidth;

        int halfWidth = totalWidth / 2;

        float baseAlpha = 0.30f * alphaMultiplier;

        // Draw semi-transparent background rectangle
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(770, 771, 1, 0);
        GlStateManager.func_179131_c(0.0f, 0.0f, 0.0f, baseAlpha);
        // The packed colour holds only an alpha byte: (int)(0.30 × 255) = 76, or 38 when sneaking.
        // drawRect decodes it and calls func_179131_c again, replacing the value set just above.
        drawRect(-halfWidth - 2, -2, halfWidth + 2, 9, (int)(baseAlpha * 255.0f) << 24);
        GlStateManager.func_179098_w();

        // Draw drop shadow text for name
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0, 0, 0.001f);
        // The shadow uses the plain name one pixel right and down, and is drawn before the
        // coloured copy.
        mc.field_71466_p.func_78276_b(namePlain, -halfWidth + 1, 1, 0 | ((int)(255 * alphaMultiplier) << 24));
        GlStateManager.func_179121_F();

        // Draw colored text for name
        mc.field_71466_p.func_78276_b(nameFormatted, -halfWidth, 0, 0xFFFFFF | ((int)(255 * alphaMultiplier) << 24));

        // Draw health text with color gradient and drop shadow
        int healthColor = getHealthColor(health / player.func_110138_aP());
        // With the example widths, healthX = -24 + 30 + 3 = 9.
        int healthX = -halfWidth + nameWidth + 3;
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0, 0, 0.001f);
        mc.field_71466_p.func_78276_b(healthStr, healthX + 1, 1, 0 | ((int)(255 * alphaMultiplier) << 24));
        GlStateManager.func_179121_F();
        // & binds tighter than |, so the blended RGB is masked to 24 bits before the alpha byte is
        // ORed in.
        mc.field_71466_p.func_78276_b(healthStr, healthX, 0, healthColor & 0xFFFFFF | ((int)(255 * alphaMultiplier) << 24));

        // Draw absorption text with drop shadow if present
        if (absorption > 0) {
            int absorptionColor = 0xFFD700;
            int absorptionX = healthX + healthWidth + 1;
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b(0, 0, 0.001f);
            mc.field_71466_p.func_78276_b(absorptionStr, absorptionX + 1, 1, 0 | ((int)(255 * alphaMultiplier) << 24));
            GlStateManager.func_179121_F();
            mc.field_71466_p.func_78276_b(absorptionStr, absorptionX, 0, absorptionColor & 0xFFFFFF | ((int)(255 * alphaMultiplier) << 24));
        }

        if (!sneaking) {
            GlStateManager.func_179126_j();
            GlStateManager.func_179132_a(true);
        }
        GlStateManager.func_179145_e();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    /**
     * Swaps reversed corners so that left ≤ right and top ≤ bottom. It then splits the ARGB int
     * into four 0–1 floats for func_179131_c and submits one four-vertex batch: (left,bottom),
     * (right,bottom), (right,top), (left,top).
     */
    private void drawRect(int left, int top, int right, int bottom, int color) {
        if (left > right) {
            int i = left;
            left = right;
            right = i;
        }
        if (top > bottom) {
            int j = top;
            top = bottom;
            bottom = j;
        }
        float a = (float) (color >> 24 & 255) / 255.0F;
        float r = (float) (color >> 16 & 255) / 255.0F;
        float g = (float) (color >> 8 & 255) / 255.0F;
        float b = (float) (color & 255) / 255.0F;

        GlStateManager.func_179131_c(r, g, b, a);
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        worldrenderer.func_181668_a(7, DefaultVertexFormats.field_181705_e);
        worldrenderer.func_181662_b(left, bottom, 0.0D).func_181675_d();
        worldrenderer.func_181662_b(right, bottom, 0.0D).func_181675_d();
        worldrenderer.func_181662_b(right, top, 0.0D).func_181675_d();
        worldrenderer.func_181662_b(left, top, 0.0D).func_181675_d();
        tessellator.func_78381_a();
    }

    /**
     * Three bands: above 0.66 blends yellow to green, above 0.33 blends orange to yellow, and
     * anything lower blends red to orange. Each band's ratio rises from 0 to 1 across it, so 0.66
     * itself maps to pure yellow and 0.33 to pure orange. Example: 0.83 gives (0.83 - 0.66) / 0.34
     * = 0.5.
     */
    private int getHealthColor(float healthPercent) {
        if (healthPercent > 0.66f) {
            return blendColors(Color.YELLOW.getRGB(), Color.GREEN.getRGB(), (healthPercent - 0.66f) / 0.34f);
        } else if (healthPercent > 0.33f) {
            return blendColors(Color.ORANGE.getRGB(), Color.YELLOW.getRGB(), (healthPercent - 0.33f) / 0.33f);
        } else {
            return blendColors(Color.RED.getRGB(), Color.ORANGE.getRGB(), healthPercent / 0.33f);
        }
    }

    private int blendColors(int color1, int color2, float ratio) {
        // Example: yellow (255,255,0) to green (0,255,0) at 0.5 gives r = (int)(255 - 127.5) =
        // 127, so 0x7FFF00; getRGB's alpha byte is dropped. A NaN ratio, as from 0 health over 0
        // maximum, survives the clamp, and (int) NaN gives 0 for each channel.
        ratio = Math.max(0, Math.min(1, ratio));
        int r1 = (color1 >> 16) & 0xFF, g1 = (color1 >> 8) & 0xFF, b1 = color1 & 0xFF;
        int r2 = (color2 >> 16) & 0xFF, g2 = (color2 >> 8) & 0xFF, b2 = color2 & 0xFF;
        int r = (int) (r1 + (r2 - r1) * ratio);
        int g = (int) (g1 + (g2 - g1) * ratio);
        int b = (int) (b1 + (b2 - b1) * ratio);
        return (r << 16) | (g << 8) | b;
    }
}
