// Stand-in for Minecraft 1.8.9's GameSettings (not the game).
package net.minecraft.client.settings;

public class GameSettings {
    /** The view: 0 first person, 1 third person from behind, 2 third person from the front. */
    public int field_74320_O;
}
