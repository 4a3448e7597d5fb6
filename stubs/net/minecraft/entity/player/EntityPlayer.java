// Stand-in for Minecraft 1.8.9's EntityPlayer (not the game): the two name methods that the coremod hooks.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class EntityPlayer extends EntityLivingBase {
    private final String name;

    public EntityPlayer(String name) {
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }

    /**
     * Only the name; the game adds team formatting and a hover event.
     */
    public IChatComponent func_145748_c_() {
        return new ChatComponentText(func_70005_c_());
    }
}
