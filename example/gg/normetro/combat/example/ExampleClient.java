/*
 * Runs the combat plug-in outside the game. start builds a Guice injector around the plug-in,
 * registers the plug-in on that injector's event bus and starts it. main fills the static Client
 * state with a player in the bank, one lobster and one blue dragon, then posts eight GameTicks. It
 * adds a loot drop on tick 3 and an out-of-food message with low health on tick 5. After each tick
 * it applies the effects of the plug-in's actions by hand, then draws every overlay into a PNG and
 * shuts the plug-in down.
 */
package gg.normetro.combat.example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.combat.SquireQuabeLioKiller;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.game.ItemStack;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;

// Does the client's part: starts the plug-in, plays a few game ticks on the stand-in's game state and draws the overlays
public final class ExampleClient {
    private ExampleClient() {
    }

    // Starts the plug-in as the client does: the plug-in is the module of its injector, bound to its own instance
    public static Injector start(SquireQuabeLioKiller plugin) {
        Injector injector = Guice.createInjector(binder -> {
            // toInstance makes getInstance return this same object, so tasks that inject the
            // plug-in share its loot list and banking flag. Guice also fills its @Inject fields
            // while building the injector, before startUp uses them.
            binder.bind(SquireQuabeLioKiller.class).toInstance(plugin);
            // Installing the plug-in as a module lets Guice pick up its @Provides method, which is
            // how the config interface gets bound.
            binder.install(plugin);
        });
        // Without this, onGameTick and onNpcLootReceived are never called and the task manager is
        // never driven.
        injector.getInstance(EventBus.class).register(plugin);
        plugin.startUp();
        return injector;
    }

    public static void main(String[] args) throws IOException {
        // This tile lies inside the FALADOR_WEST bank area, x 2943 to 2947 and y 3368 to 3373, so
        // the run starts at the bank.
        Client.localPlayer = new Player("Squire", new WorldPoint(2945, 3370, 0), 100);
        Item food = new Item("Lobster", "Eat", null, null, null, "Drop");
        Client.inventory.add(food);
        Client.prayerPoints = 50;
        // The dragon stands inside the Taverley dungeon area, far from the player's starting tile.
        NPC dragon = new NPC("Blue dragon", new WorldPoint(2904, 9801, 0), null, "Attack", null, null, null);
        Client.npcs.add(dragon);

        SquireQuabeLioKiller plugin = new SquireQuabeLioKiller();
        Injector injector = start(plugin);
        EventBus eventBus = injector.getInstance(EventBus.class);
        for (int tick = 1; tick <= 8; tick++) {
            if (tick == 3) {
                // The drop is both announced to the plug-in and placed on the ground with the same
                // quantity, so LootItems can match it by tile and quantity.
                eventBus.post(new NpcLootReceived(List.of(new ItemStack(ItemID.DRAGON_BONES, 1, dragon.getWorldLocation()))));
                Client.groundItems.add(new TileItem("Dragon bones", dragon.getWorldLocation(), 1));
            }
            if (tick == 5) {
                // Posted together with a drop to 40 percent health, before this tick's GameTick,
                // so the tasks see both on tick 5.
                eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "You are out of food."));
                Client.localPlayer.setHealthPercent(40);
            }
            eventBus.post(new GameTick());
            // Shows the last task that acted: it is kept unchanged on ticks the manager sleeps
            // through, and it is null when no task acted.
            System.out.println("tick " + tick + ": " + plugin.getManager().getCurrentTask());
            // The player arrives where it was sent, picks up what it took and heals from what it ate
            if (Client.destination != null) {
                // destination is never cleared here, so after every tick the player is put back on
                // the last walk target.
                Client.localPlayer.setWorldLocation(Client.destination);
            }
            Client.groundItems.removeIf(item -> !item.getInteractions().isEmpty());
            // Interactions are never cleared, so once the lobster has been used, health returns to
            // 90 after each tick, including after tick 5's drop to 40.
            if (!food.getInteractions().isEmpty()) {
                Client.localPlayer.setHealthPercent(90);
            }
        }

        // A 300 by 200 canvas with alpha, so the parts no overlay draws stay transparent in the
        // PNG.
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        for (Overlay overlay : injector.getInstance(OverlayManager.class).getOverlays()) {
            overlay.render(graphics);
        }
        graphics.dispose();
        ImageIO.write(image, "png", new File("target/overlay.png"));
        System.out.println("wrote target/overlay.png");
        // Removes the overlay and clears the tasks, which also unregisters the tasks that
        // subscribed to the event bus.
        plugin.shutDown();
    }
}
