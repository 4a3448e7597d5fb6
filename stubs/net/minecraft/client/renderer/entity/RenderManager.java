// Stand-in for Minecraft 1.8.9's RenderManager (not the game): the two view angles of the camera.
package net.minecraft.client.renderer.entity;

public class RenderManager {
    /**
     * Never set here; the game updates both every frame.
     */
    public float field_78735_i;
    public float field_78732_j;
}
