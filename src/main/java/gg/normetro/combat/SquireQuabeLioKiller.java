/*
 * Combat plug-in that fills the task manager with its six tasks on start-up and runs the manager
 * once per GameTick. It turns NPC loot events into LootTarget entries in a list that LootItems
 * works through from its head, and it counts each wanted kind. It also holds a banking flag, which
 * shouldBank combines with the inventory, and exposes the start time and counters through getters.
 */
package gg.normetro.combat;

import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.combat.overlays.InfoBox;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.ItemID;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.game.ItemStack;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

import quabelio.walking.AttackQuabeLio;
import quabelio.walking.EatFood;
import quabelio.walking.FlickPrayer;
import quabelio.walking.LootItems;
import quabelio.walking.LootTarget;
import quabelio.walking.WalkToBankTask;
import quabelio.walking.WalkToBlueDragonsTask;

@PluginDescriptor(name = "Squire QuabeLio Killer", description = "Kills blue dragons")
public class SquireQuabeLioKiller extends Plugin {
    @Inject
    private Injector injector;
    @Inject
    private OverlayManager overlayManager;
    @Inject
    private SquireQuabeLioKillerConfig config;
    @Inject
    private TaskManager manager;

    private InfoBox infoBox;
    private Instant started;
    private boolean banking;
    private final List<LootTarget> loot = new ArrayList<>();
    private int bonesLooted;
    private int hidesLooted;
    private int scalesLooted;
    private int ensouledLooted;

    @Provides
    SquireQuabeLioKillerConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireQuabeLioKillerConfig.class);
    }

    @Override
    public void startUp() {
        // Everything is reset here, so that a start after a shutDown begins with an empty loot
        // list and zero counts.
        started = Instant.now();
        banking = false;
        loot.clear();
        bonesLooted = 0;
        hidesLooted = 0;
        scalesLooted = 0;
        ensouledLooted = 0;
        // The tasks come from the injector so they receive this plug-in and its config; add sorts
        // by priority, so this order matters only among tasks of equal priority.
        manager.add(injector.getInstance(EatFood.class));
        manager.add(injector.getInstance(FlickPrayer.class));
        manager.add(injector.getInstance(LootItems.class));
        manager.add(injector.getInstance(AttackQuabeLio.class));
        manager.add(injector.getInstance(WalkToBankTask.class));
        manager.add(injector.getInstance(WalkToBlueDragonsTask.class));
        infoBox = injector.getInstance(InfoBox.class);
        // Added on each start-up and removed in shutDown, so the overlay manager holds it only
        // while the plug-in runs.
        overlayManager.add(infoBox);
    }

    @Override
    public void shutDown() {
        overlayManager.remove(infoBox);
        // Clearing also unregisters the tasks marked register, so they stop receiving events once
        // the plug-in stops.
        manager.clear();
    }

    @Subscribe
    private void onGameTick(GameTick event) {
        manager.run();
    }

    // Keeps each dropped item of a kind whose loot switch is on, for the loot task, and counts it
    @Subscribe
    private void onNpcLootReceived(NpcLootReceived event) {
        // Example: bones x1, hides x2 and scales x5, with lootScales off, give two targets, bones
        // then hides, and counts of 1, 2, 0 and 0; items with any other id are skipped.
        for (ItemStack item : event.getItems()) {
            int id = item.getId();
            // Counts go up when the drop is announced, not when the item is picked up.
            if (id == ItemID.DRAGON_BONES && config.lootBones()) {
                bonesLooted += item.getQuantity();
            } else if (id == ItemID.BLUE_DRAGONHIDE && config.lootHides()) {
                hidesLooted += item.getQuantity();
            } else if (id == ItemID.BLUE_DRAGON_SCALE && config.lootScales()) {
                scalesLooted += item.getQuantity();
            } else if (id == ItemID.ENSOULED_DRAGON_HEAD && config.lootEnsouled()) {
                ensouledLooted += item.getQuantity();
            } else {
                // Unwanted kinds and all other items get no LootTarget.
                continue;
            }
            LootTarget target = new LootTarget();
            target.setLocation(item.getLocation());
            target.setQuantity(item.getQuantity());
            loot.add(target);
        }
    }

    public boolean shouldBank() {
        // True when banking is flagged or when no inventory item offers Eat, so running out of
        // food is enough on its own.
        return banking || !Inventory.contains(item -> item.hasAction("Eat"));
    }

    public boolean isBanking() {
        return banking;
    }

    public void setBanking(boolean banking) {
        this.banking = banking;
    }

    public boolean isPaintDisabled() {
        return config.disablePaint();
    }

    public TaskManager getManager() {
        return manager;
    }

    public Instant getStarted() {
        return started;
    }

    public List<LootTarget> getLoot() {
        return loot;
    }

    public int getBonesLooted() {
        return bonesLooted;
    }

    public int getHidesLooted() {
        return hidesLooted;
    }

    public int getScalesLooted() {
        return scalesLooted;
    }

    public int getEnsouledLooted() {
        return ensouledLooted;
    }
}
