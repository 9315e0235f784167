/*
 * Checks the manager's task choice and its pause through the whole plug-in. Each test starts from
 * PluginTest's player among the dragons.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.combat.PluginTest;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.TileItem;

import org.junit.jupiter.api.Test;

import quabelio.walking.LootTarget;

class TaskManagerTest extends PluginTest {
    @Test
    void runsTheHighestPriorityTaskThatActs() {
        LootTarget target = new LootTarget();
        target.setLocation(dragon.getWorldLocation());
        target.setQuantity(1);
        plugin.getLoot().add(target);
        Client.groundItems.add(new TileItem("Dragon bones", dragon.getWorldLocation(), 1));

        // Looting acts, so no later task runs and the dragon is left alone this tick.
        tick();

        assertEquals("Looting", plugin.getManager().getCurrentTask());
        assertTrue(dragon.getInteractions().isEmpty());
    }

    @Test
    void runsNoTaskWhileEatingSleeps() {
        Client.localPlayer.setHealthPercent(20);
        tick();
        assertEquals("Eating", plugin.getManager().getCurrentTask());

        Client.localPlayer.setHealthPercent(100);
        tick();
        // Eating paused the manager, so these two ticks run no task: the lobster is used only once
        // and the dragon is not attacked, even at full health.
        tick();
        assertEquals(List.of(""), food.getInteractions());
        assertTrue(dragon.getInteractions().isEmpty());

        tick();
        assertEquals("Attacking Blue Dragon", plugin.getManager().getCurrentTask());
        assertEquals(List.of("Attack"), dragon.getInteractions());
    }
}
