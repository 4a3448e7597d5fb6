// Stand-in for Forge's RenderLivingEvent (not Forge): an entity about to be rendered, at x, y, z from the camera.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class RenderLivingEvent<T extends EntityLivingBase> extends Event {
    public final EntityLivingBase entity;
    public final double x;
    public final double y;
    public final double z;

    /**
     * No renderer argument, unlike Forge's constructors.
     */
    public RenderLivingEvent(T entity, double x, double y, double z) {
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Posted before the name above the entity is drawn. */
    public static abstract class Specials<T extends EntityLivingBase> extends RenderLivingEvent<T> {
        public Specials(T entity, double x, double y, double z) {
            super(entity, x, y, z);
        }

        public static class Pre<T extends EntityLivingBase> extends Specials<T> {
            public Pre(T entity, double x, double y, double z) {
                super(entity, x, y, z);
            }
        }
    }
}
