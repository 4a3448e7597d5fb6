/*
 * Drives the nametag mod through the client classes and checks what they print. type() runs a chat
 * command and returns the chat lines it produced. render() posts a name-render event and returns
 * the draw lines, plus a marker when the event was cancelled. The mod is initialised once for the
 * whole class and the static player and client are shared across tests. setUp therefore puts back
 * the local player, the first-person view and the default nametag before each test.
 */
package com.example.nametag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class NametagModTest {
    private static final EntityPlayerSP steve = new EntityPlayerSP("Steve");
    private static final Minecraft mc = new Minecraft(steve);
    /**
     * Kept so that tearDown can restore the real console after each test redirects System.out.
     */
    private static final PrintStream console = System.out;

    /**
     * Made fresh for every test, since JUnit creates a new instance per test method, so changes to
     * health, sneaking or invisibility do not carry over.
     */
    private final AbstractClientPlayer alex = new AbstractClientPlayer("Alex");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeClass
    public static void loadMod() {
        new Main().init(new FMLInitializationEvent());
    }

    @Before
    public void setUp() throws Exception {
        // Autoflush makes each println reach the buffer at once, so the captured text is complete
        // when it is read back.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        mc.field_71439_g = steve;
        mc.field_71474_y.field_74320_O = 0;
        // Resetting here means a nametag set by an earlier test does not leak into this one.
        type("/nametag reset");
    }

    @After
    public void tearDown() {
        System.setOut(console);
    }

    private String type(String line) throws Exception {
        out.reset();
        // Commands run as the client's current player, which setUp has already set back to Steve.
        ClientCommandHandler.instance.executeCommand(mc.field_71439_g, line);
        return out.toString("UTF-8");
    }

    /** Renders one frame of the player; answers what was drawn, and "canceled" when the event was. */
    private String render(EntityPlayer player) throws Exception {
        out.reset();
        // post answers true when a handler cancelled the event, meaning the default name tag is
        // not drawn.
        boolean canceled = MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre<EntityPlayer>(player, 0, 0, 0));
        return out.toString("UTF-8") + (canceled ? "canceled" : "");
    }

    @Test
    public void initRegistersTheCommandAndTheHandlers() throws Exception {
        // A result of 1 shows the command was registered, and the cancelled render shows the event
        // handler was registered too.
        assertEquals(1, ClientCommandHandler.instance.executeCommand(steve, "/nametag reset"));
        assertTrue(render(alex).endsWith("canceled"));
    }

    @Test
    public void nametagSetsABadgedColouredName() throws Exception {
        // The first word picks the colour and a bold badge letter, and the remaining words, joined
        // by spaces, form the name.
        assertEquals("[CHAT] \u00a7a\u00a7lG \u00a7aSteve the Great\n", type("/nametag g Steve the Great"));
        // With x the output has neither a badge nor a leading colour, and the &6 typed in the name
        // comes out as a § code.
        assertEquals("[CHAT] \u00a76Gold Steve\n", type("/nametag x &6Gold Steve"));
    }

    @Test
    public void resetGoesBackToTheDefaultName() throws Exception {
        type("/nametag r Red");
        assertEquals("[CHAT] Nametag reset to default.\n", type("/nametag reset"));
        mc.field_71474_y.field_74320_O = 1;
        // After a reset, the player's own tag in third person is the plain display name, drawn in
        // white.
        assertTrue(render(steve).contains("draw \"Steve\" at -28 0 colour FFFFFFFF"));
    }

    @Test
    public void tooFewWordsShowsTheUsageAndKeepsTheName() throws Exception {
        type("/nametag b Blue");
        // One word is too few, so the usage text is shown and the Blue name set above stays in
        // force, as the render then confirms.
        assertEquals("[CHAT] Usage: /nametag <colorChar> <name> or /nametag reset\n", type("/nametag Steve"));
        mc.field_71474_y.field_74320_O = 1;
        assertTrue(render(steve).contains("draw \"\u00a79\u00a7lB \u00a79Blue\""));
    }

    @Test
    public void otherPlayersTagShowsNameHealthAndAbsorption() throws Exception {
        // At 7 of the default 20 maximum health, the tag draws the name, the health and the
        // absorption with a plus sign. Each is drawn twice: first a black copy one pixel right and
        // down, then the coloured text.
        alex.health = 7.0F;
        alex.absorption = 4.0F;
        assertEquals("  draw \"Alex\" at -34 1 colour FF000000\n"
            + "  draw \"Alex\" at -35 0 colour FFFFFFFF\n"
            + "  draw \"7.0\" at -7 1 colour FF000000\n"
            + "  draw \"7.0\" at -8 0 colour FFFFCB00\n"
            + "  draw \"+4.0\" at 12 1 colour FF000000\n"
            + "  draw \"+4.0\" at 11 0 colour FFFFD700\n"
            + "canceled", render(alex));
    }

    @Test
    public void sneakingHalvesTheAlpha() throws Exception {
        alex.sneaking = true;
        // The colour's top byte drops from FF to 7F, that is 127, about half of 255.
        assertTrue(render(alex).contains("draw \"Alex\" at -24 0 colour 7FFFFFFF"));
    }

    @Test
    public void invisiblePlayerGetsNoTagFromTheMod() throws Exception {
        alex.invisible = true;
        // An empty result with no cancel marker means the mod drew nothing and left the event to
        // the default tag.
        assertEquals("", render(alex));
    }

    @Test
    public void healthColourBandsMeetAtTheirEdges() throws Exception {
        alex.maxHealth = 100.0F;
        // With a maximum of 100, each pair sits on either side of a band edge (67 and 66, 34 and
        // 33), plus the two ends, 100 and 0.
        float[] health = { 100.0F, 67.0F, 66.0F, 34.0F, 33.0F, 0.0F };
        String[] colour = { "FF00FF00", "FFF7FF00", "FFFFFF00", "FFFFC900", "FFFFC800", "FFFF0000" };
        for (int i = 0; i < health.length; i++) {
            alex.health = health[i];
            String drawn = render(alex);
            // Matching the colour just before the cancel marker checks the last string drawn in
            // the frame.
            assertTrue(health[i] + ": " + drawn, drawn.contains(" 0 colour " + colour[i] + "\ncanceled"));
        }
    }

    @Test
    public void ownTagInThirdPersonShowsTheNametagNameElseTheDisplayName() throws Exception {
        mc.field_71474_y.field_74320_O = 1;
        assertTrue(render(steve).contains("draw \"Steve\""));
        type("/nametag a Aqua");
        String drawn = render(steve);
        assertTrue(drawn.contains("draw \"\u00a7b\u00a7lA \u00a7bAqua\" at -31 0 colour FFFFFFFF"));
        // The player's own health, still the default 20, is drawn beside the name.
        assertTrue(drawn.contains("draw \"20.0\" at 7 0"));
    }

    @Test
    public void ownBlankTagIsHiddenOutsideFirstPerson() throws Exception {
        // A player with an empty name replaces Steve for this test only, and setUp restores him.
        mc.field_71439_g = new EntityPlayerSP("");
        // View 2 still hides a blank own tag: the event is cancelled but nothing is drawn.
        mc.field_71474_y.field_74320_O = 2;
        assertEquals("canceled", render(mc.field_71439_g));
    }
}
