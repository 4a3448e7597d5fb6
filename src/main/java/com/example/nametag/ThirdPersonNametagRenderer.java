/*
 * Draws the replacement label for mc.field_71439_g only, whatever the value of field_74320_O. The
 * label shows NametagCommand.customName when it is non-blank, otherwise the formatted display
 * name, followed by health and any absorption. onRenderLiving picks the text and cancels the event
 * only when it has something to draw. renderCustomNametag does all drawing between an opening
 * func_179094_E and a closing func_179121_F, and nothing in it depends on func_70093_af.
 */
package com.example.nametag;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.StringUtils;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ThirdPersonNametagRenderer {
    private final Minecraft mc = Minecraft.func_71410_x();

    @SubscribeEvent
    public void onRenderLiving(RenderLivingEvent.Specials.Pre event) {
        if (!(event.entity instanceof AbstractClientPlayer)) return;
        AbstractClientPlayer player = (AbstractClientPlayer) event.entity;

        // Only render for local player in all view modes
        if (player != mc.field_71439_g) return;

        // Prefer the name set by /nametag; otherwise use the default display name
        String customName = NametagCommand.customName;
        String displayName;

        // The trim test treats "" or whitespace as unset; after /nametag reset the field is "", so
        // the default name is used.
        if (customName != null && !customName.trim().isEmpty()) {
            displayName = customName;
        } else {
            displayName = player.func_145748_c_().func_150254_d();
        }

        // Returning before cancelling leaves the default label in place when no name is available.
        if (displayName == null || displayName.trim().isEmpty()) return;

        event.setCanceled(true);

        renderCustomNametag(player, displayName, event.x, event.y, event.z);
    }

    private void renderCustomNametag(AbstractClientPlayer player, String displayName, double x, double y, double z) {
        RenderManager renderManager = mc.func_175598_ae();
        FontRenderer fontrenderer = mc.field_71466_p;

        float scale = 1.6F;  // Font scaling
        // 0.016666668 × 1.6 ≈ 0.02667, about 7% larger than NametagEventHandler's 0.025.
        float scaleFactor = 0.016666668F * scale;

        GlStateManager.func_179094_E();

        // Position above player's head with small height adjustment
        GlStateManager.func_179109_b((float) x, (float) y + player.field_70131_O + 0.5F, (float) z);
        // Rotation is applied unconditionally because this path only handles mc.field_71439_g. The
        // pitch sign flips when field_74320_O is 2, as in NametagEventHandler.
        GlStateManager.func_179114_b(-renderManager.field_78735_i, 0f, 1f, 0f);
        if (mc.field_71474_y.field_74320_O == 2) {
            GlStateManager.func_179114_b(-renderManager.field_78732_j, 1f, 0f, 0f);
        } else {
            GlStateManager.func_179114_b(renderManager.field_78732_j, 1f, 0f, 0f);
        }

        GlStateManager.func_179152_a(-scaleFactor, -scaleFactor, scaleFactor);
        GlStateManager.func_179140_f();
        
        // Render always in front for local player (disable depth)
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179097_i();
        
        GlStateManager.func_179147_l();

        // Health and absorption info
        float health = player.func_110143_aJ();
        float maxHealth = player.func_110138_aP();
        float absorption = player.func_110139_bj();

        String healthStr = String.format("%.1f", health);
        String absorptionStr = absorption > 0 ? String.format("+%.1f", absorption) : "";

        // Calculate text widths for centering and layout
        int nameWidth = fontrenderer.func_78256_a(StringUtils.func_76338_a(displayName));
        int healthWidth = fontrenderer.func_78256_a(healthStr);
        int absorptionWidth = absorption > 0 ? fontrenderer.func_78256_a(absorptionStr) + 2 : 0;

        // Example: name 40, health 18 and absorption "+4.0" of width 20 (22 with its gap) give 82,
        // so halfWidth is 41.
        int totalWidth = nameWidth + 2 + healthWidth + absorptionWidth; // 2px gap between name and health
        int halfWidth = totalWidth / 2;

        // Semi-transparent background
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(770, 771, 1, 0);
        GlStateManager.func_179131_c(0f, 0f, 0f, 0.25f);

        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);

        // Each vertex repeats 0,0,0,64, and 64/255 ≈ 0.25 matches the 0.25f passed to
        // func_179131_c above. The rectangle extends one pixel beyond halfWidth on each side, from
        // y -1 to 8.
        buffer.func_181662_b(-halfWidth - 1, -1, 0.0).func_181669_b(0, 0, 0, 64).func_181675_d();
        buffer.func_181662_b(-halfWidth - 1, 8, 0.0).func_181669_b(0, 0, 0, 64).func_181675_d();
        buffer.func_181662_b(halfWidth + 1, 8, 0.0).func_181669_b(0, 0, 0, 64).func_181675_d();
        buffer.func_181662_b(halfWidth + 1, -1, 0.0).func_181669_b(0, 0, 0, 64).func_181675_d();
        tessellator.func_78381_a();

        GlStateManager.func_179098_w();

        // Render name text with shadow
        String plain = StringUtils.func_76338_a(displayName);
        
        // Shadow offset by one pixel
        fontrenderer.func_78276_b(plain, -halfWidth + 1, 1, 0xFF000000);
        // Main text
        fontrenderer.func_78276_b(displayName, -halfWidth, 0, 0xFFFFFFFF);

        // Render health text colored by remaining health
        int healthColor = getHealthColor(health / maxHealth);
        // healthX and absorptionX use the same 2-pixel gaps counted in totalWidth. With the
        // example, healthX = -41 + 40 + 2 = 1 and absorptionX = 1 + 18 + 2 = 21, so the gold text
        // ends at 41.
        int healthX = -halfWidth + nameWidth + 2;

        fontrenderer.func_78276_b(healthStr, healthX + 1, 1, 0xFF000000);
        fontrenderer.func_78276_b(healthStr, healthX, 0, healthColor);

        if (absorption > 0) {
            int absorptionColor = 0xFFD700; // Gold color
            int absorptionX = healthX + healthWidth + 2;

            fontrenderer.func_78276_b(absorptionStr, absorptionX + 1, 1, 0xFF000000);
            fontrenderer.func_78276_b(absorptionStr, absorptionX, 0, absorptionColor);
        }

        // Restore state
        GlStateManager.func_179126_j();
        GlStateManager.func_179132_a(true);

        GlStateManager.func_179145_e();
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    private int getHealthColor(float healthPercent) {
        // Clamping first maps overheal to pure green and negative values to pure red. The bands
        // split at 0.66 and 0.33; for example, 0.5 gives (0.5 - 0.33) / 0.33 ≈ 0.515 between
        // orange and yellow.
        healthPercent = Math.max(0f, Math.min(1f, healthPercent));
        if (healthPercent > 0.66f)
            return blendColors(Color.YELLOW.getRGB(), Color.GREEN.getRGB(), (healthPercent - 0.66f) / 0.34f);
        else if (healthPercent > 0.33f)
            return blendColors(Color.ORANGE.getRGB(), Color.YELLOW.getRGB(), (healthPercent - 0.33f) / 0.33f);
        else
            return blendColors(Color.RED.getRGB(), Color.ORANGE.getRGB(), healthPercent / 0.33f);
    }

    /**
     * Interpolates each channel linearly and truncates, and the result carries no alpha byte.
     * Example: orange (255,200,0) to yellow (255,255,0) at 0.515 gives g = (int)(200 + 55 × 0.515)
     * = 228, so 0xFFE400.
     */
    private int blendColors(int color1, int color2, float ratio) {
        ratio = Math.max(0f, Math.min(1f, ratio));

        int r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF;
        int b1 = color1 & 0xFF;

        int r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF;
        int b2 = color2 & 0xFF;

        int r = (int)(r1 + (r2 - r1) * ratio);
        int g = (int)(g1 + (g2 - g1) * ratio);
        int b = (int)(b1 + (b2 - b1) * ratio);

        return (r << 16) | (g << 8) | b;
    }
}
