/*
 * Exercises each of the plug-in's tasks against the static Client game state. Some tests tick the
 * whole manager and check which task acted and where Client.destination points. Others take a
 * single task from the injector and call run directly. A direct call bypasses the priority order
 * and any sleep, and it shows that task's own return value.
 */
package quabelio.walking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.combat.PluginTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.logging.Logger;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.EventBus;

import org.junit.jupiter.api.Test;

class TasksTest extends PluginTest {
    /**
     * Its center is the walk target expected when banking.
     */
    private static final WorldArea BANK = BankLocation.FALADOR_WEST.getArea();

    private LootTarget target(WorldPoint location, int quantity) {
        LootTarget target = new LootTarget();
        target.setLocation(location);
        target.setQuantity(quantity);
        return target;
    }

    @Test
    void attackWalksToTheSafespotFirstForRanged() {
        // Set before the first tick so the attack task sees RANGE.
        configure("attackStyle", AttackStyle.RANGE);
        tick();
        // The player starts at the area's center, not on the safespot, so the first tick only
        // walks there.
        assertEquals(DRAGONS.getWorldPoint(), Client.destination);
        assertTrue(dragon.getInteractions().isEmpty());

        Client.localPlayer.setWorldLocation(DRAGONS.getWorldPoint());
        tick();
        assertEquals("Attacking Blue Dragon", plugin.getManager().getCurrentTask());
        assertEquals(List.of("Attack"), dragon.getInteractions());
    }

    @Test
    void attackWaitsWhileLootLiesAndBanksWithoutFood() {
        AttackQuabeLio attack = injector.getInstance(AttackQuabeLio.class);
        plugin.getLoot().add(target(dragon.getWorldLocation(), 1));
        // A pending loot target alone, even with no ground item for it, keeps the attack task from
        // attacking.
        assertFalse(attack.run());
        assertTrue(dragon.getInteractions().isEmpty());

        Client.inventory.clear();
        // With no food left, the attack task declines and flags banking, so shouldBank is true
        // from then on.
        assertFalse(attack.run());
        assertTrue(plugin.isBanking());
    }

    @Test
    void gameMessageReachesAttackWhileThePluginRuns() {
        List<Throwable> logged = new ArrayList<>();
        Logger logger = Logger.getLogger(EventBus.class.getName());
        // ArrayList.add always returns true, so the filter records each logged throwable and
        // returns false, which keeps the record out of the log output.
        logger.setFilter(record -> !logged.add(record.getThrown()));
        try {
            post(new ChatMessage(ChatMessageType.PUBLICCHAT, "hello"));
            // Empty means nothing was logged at all, since even a record without a throwable would
            // have added a null.
            assertTrue(logged.isEmpty());

            // The hidden string that the message is matched against is null, so the subscriber throws
            post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "You are out of food."));
            // One record thrown from an onChatMessage frame shows that a registered task received
            // the game message.
            assertEquals(1, logged.size());
            assertTrue(Arrays.stream(logged.get(0).getStackTrace())
                    .anyMatch(frame -> frame.getMethodName().equals("onChatMessage")));

            plugin.shutDown();
            // shutDown cleared the manager and unregistered the subscribing task, so the same
            // message now logs nothing.
            post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "You are out of food."));
            assertEquals(1, logged.size());
        } finally {
            // The logger is shared by the whole JVM, so the filter must be removed even when an
            // assertion fails.
            logger.setFilter(null);
        }
    }

    @Test
    void walkToBankUsesACarriedItemElseWalksAndStopsInTheBank() {
        // With no food, shouldBank is true, so the walk to the bank acts on the first tick.
        Client.inventory.clear();
        tick();
        assertEquals("Walking To Bank", plugin.getManager().getCurrentTask());
        assertEquals(BANK.center(), Client.destination);

        Client.localPlayer.setWorldLocation(BANK.center());
        // The bones offer only Drop, in their last slot, so they do not count as food and banking
        // is still wanted.
        Item bones = new Item("Dragon bones", null, null, null, null, "Drop");
        Client.inventory.add(bones);
        WalkToBankTask walkToBank = injector.getInstance(WalkToBankTask.class);
        // Already in the bank, the task has nothing to do and returns false.
        assertFalse(walkToBank.run());

        Client.localPlayer.setWorldLocation(DRAGONS.getWorldPoint());
        // Cleared before the call; the assertions below check only that the task acted and that it
        // used the bones once, with an empty action string.
        Client.destination = null;
        assertTrue(walkToBank.run());
        assertEquals(List.of(""), bones.getInteractions());
    }

    @Test
    void walkToDragonsWalksUnlessBankingAtTheBank() {
        // At the bank with food and with banking off, the walk back to the dragons is the task
        // that acts.
        Client.localPlayer.setWorldLocation(BANK.center());
        tick();
        assertEquals("Walking To Blue Dragons", plugin.getManager().getCurrentTask());
        assertEquals(DRAGONS.getDestination().center(), Client.destination);

        Client.destination = null;
        // With banking set while at the bank, neither walk acts, so the manager records no task
        // and sets no destination.
        plugin.setBanking(true);
        tick();
        assertNull(plugin.getManager().getCurrentTask());
        assertNull(Client.destination);
    }

    @Test
    void eatsOnlyAtOrBelowEatAt() {
        configure("eatAt", 60);
        // Health of 61 is above the threshold of 60, so nothing is eaten; 60 equals it, so the
        // lobster is used.
        Client.localPlayer.setHealthPercent(61);
        tick();
        assertTrue(food.getInteractions().isEmpty());
        Client.localPlayer.setHealthPercent(60);
        tick();
        assertEquals(List.of(""), food.getInteractions());
    }

    @Test
    void flicksTheStylesPrayersWhileFightingElseTurnsThemOff() {
        FlickPrayer flick = injector.getInstance(FlickPrayer.class);
        configure("attackStyle", AttackStyle.MAGIC);
        // Positive prayer points and the player fighting the dragon are set up before the direct
        // runs.
        Client.prayerPoints = 40;
        Client.localPlayer.setInteracting(dragon);
        assertTrue(flick.run());
        // For MAGIC exactly one prayer is switched on.
        assertEquals(EnumSet.of(Prayer.AUGURY), Client.activePrayers);

        Client.localPlayer.setInteracting(null);
        assertTrue(flick.run());
        // Once the player stops fighting, the first run switches the prayers off and the next run
        // finds nothing to change.
        assertTrue(Client.activePrayers.isEmpty());
        assertFalse(flick.run());
    }

    @Test
    void lootTakesTheItemThenDropsTheTargetOnceItIsGone() {
        LootItems looting = injector.getInstance(LootItems.class);
        WorldPoint tile = dragon.getWorldLocation();
        // A target for a stack of 2; the stack of 1 on the same tile must be ignored.
        plugin.getLoot().add(target(tile, 2));
        TileItem hides = new TileItem("Blue dragonhide", tile, 2);
        Client.groundItems.add(new TileItem("Blue dragonhide", tile, 1));
        Client.groundItems.add(hides);
        assertTrue(looting.run());
        assertEquals(List.of("Take"), hides.getInteractions());

        Client.groundItems.remove(hides);
        // The matching stack is gone, so the target is dropped and run reports no action.
        assertFalse(looting.run());
        assertTrue(plugin.getLoot().isEmpty());
    }

    @Test
    void lootTargetsAreEqualByLocationAndQuantity() {
        WorldPoint tile = new WorldPoint(1, 2, 0);
        // Equality and hash code follow location and quantity, and a null location compares
        // unequal without throwing.
        assertEquals(target(tile, 3), target(tile, 3));
        assertEquals(target(tile, 3).hashCode(), target(tile, 3).hashCode());
        assertNotEquals(target(tile, 3), target(tile, 4));
        assertNotEquals(target(null, 3), target(tile, 3));
    }
}
