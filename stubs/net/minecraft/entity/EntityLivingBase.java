// Stand-in for Minecraft 1.8.9's EntityLivingBase (not the game): the state the mod reads, set by the game.
package net.minecraft.entity;

public class EntityLivingBase {
    public float field_70131_O = 1.8F;
    public float health = 20.0F;
    public float maxHealth = 20.0F;
    public float absorption;
    public boolean sneaking;
    public boolean invisible;

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return maxHealth;
    }

    public float func_110139_bj() {
        return absorption;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public boolean func_82150_aj() {
        return invisible;
    }
}
