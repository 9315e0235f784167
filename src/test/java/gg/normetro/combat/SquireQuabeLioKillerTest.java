/*
 * Checks the overlay's text and the plug-in's loot handling. Text is checked by capturing
 * drawString calls on a mocked Graphics2D, not by reading pixels.
 */
package gg.normetro.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import java.awt.Graphics2D;
import java.util.List;

import net.runelite.api.ItemID;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.game.ItemStack;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

import quabelio.walking.LootTarget;

class SquireQuabeLioKillerTest extends PluginTest {
    private Graphics2D render() {
        // Deep stubs make calls such as getFontMetrics return mocks instead of null, so rendering
        // can run. Each call builds a fresh mock, so a verify sees only that render.
        Graphics2D graphics = mock(Graphics2D.class, RETURNS_DEEP_STUBS);
        injector.getInstance(OverlayManager.class).getOverlays().forEach(overlay -> overlay.render(graphics));
        return graphics;
    }

    @Test
    void infoBoxShowsRuntimeTaskAndSwitchedOnLootUntilShutDown() {
        configure("lootScales", false);
        tick();

        ArgumentCaptor<String> texts = ArgumentCaptor.forClass(String.class);
        verify(render(), atLeastOnce()).drawString(texts.capture(), anyInt(), anyInt());
        // the title, then two texts for each of three lines and three loot kinds
        assertEquals(13, texts.getAllValues().size());
        // Index 0 is the title, followed by label and value pairs, so index 2 is the first line's
        // value, a run time under ten seconds, and index 6 is the third line's value.
        assertTrue(texts.getAllValues().get(2).matches("00:00:0\\d"));
        assertEquals("Attacking Blue Dragon", texts.getAllValues().get(6));

        configure("disablePaint", true);
        // A new mock is rendered here, so the calls from the first render do not count.
        verify(render(), never()).drawString(anyString(), anyInt(), anyInt());

        plugin.shutDown();
        // The list is empty after shutDown, so the info box was the only overlay added.
        assertTrue(injector.getInstance(OverlayManager.class).getOverlays().isEmpty());
    }

    @Test
    void keepsAndCountsOnlyTheWantedLoot() {
        configure("lootScales", false);
        WorldPoint tile = dragon.getWorldLocation();
        post(new NpcLootReceived(List.of(new ItemStack(ItemID.DRAGON_BONES, 1, tile),
                new ItemStack(ItemID.BLUE_DRAGONHIDE, 2, tile), new ItemStack(ItemID.BLUE_DRAGON_SCALE, 5, tile),
                new ItemStack(995, 300, tile))));

        List<LootTarget> loot = plugin.getLoot();
        assertEquals(2, loot.size());
        // Index 1 holds the hides, because the bones came first and the scales and the stack with
        // id 995 were skipped.
        assertEquals(tile, loot.get(1).getLocation());
        assertEquals(2, loot.get(1).getQuantity());
        assertEquals(List.of(1, 2, 0, 0), List.of(plugin.getBonesLooted(), plugin.getHidesLooted(),
                plugin.getScalesLooted(), plugin.getEnsouledLooted()));
    }
}
