/*
 * Client's lists and fields are static, so reset runs first in every test; otherwise one test's
 * player, items and prayers would leak into the next. The helpers post events through this test's
 * injector's event bus and write config values under the plug-in's group.
 */
package gg.normetro.combat;

import com.google.inject.Injector;

import gg.normetro.combat.example.ExampleClient;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import quabelio.walking.DragonLocation;

// Starts the plug-in as the example does, with the player among the dragons, one dragon and one food
public abstract class PluginTest {
    protected static final DragonLocation DRAGONS = DragonLocation.TAVERLEY_DUNGEON;

    protected SquireQuabeLioKiller plugin;
    protected Injector injector;
    protected NPC dragon;
    protected Item food;

    @BeforeEach
    void startPlugin() {
        Client.reset();
        // Inside the dragon area, so from the first tick the plug-in counts the player as being at
        // the dragons.
        Client.localPlayer = new Player("Squire", DRAGONS.getDestination().center(), 100);
        // "" is the action that FlickPrayer's hidden string yields
        dragon = new NPC("Blue dragon", new WorldPoint(2905, 9802, 0), "", "Attack", null, null, null);
        Client.npcs.add(dragon);
        food = new Item("Lobster", "Eat", null, null, null, "Drop");
        Client.inventory.add(food);
        plugin = new SquireQuabeLioKiller();
        injector = ExampleClient.start(plugin);
    }

    @AfterEach
    void stopPlugin() {
        // Stops the tasks and removes the overlay before the next test builds a new plug-in.
        plugin.shutDown();
    }

    protected void tick() {
        post(new GameTick());
    }

    protected void post(Object event) {
        injector.getInstance(EventBus.class).post(event);
    }

    protected void configure(String key, Object value) {
        injector.getInstance(ConfigManager.class).setConfiguration("squirequabeliokiller", key, value);
    }
}
