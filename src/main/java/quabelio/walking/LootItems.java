/*
 * Task that picks up wanted drops in the order they were announced. It works only on the head of
 * the plug-in's loot list and clicks Take each tick until the matching ground item is gone.
 */
package quabelio.walking;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.combat.SquireQuabeLioKiller;

import java.util.List;

import javax.inject.Inject;

import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;

@TaskDesc(
        name = "Looting",
        priority = 10
)
public class LootItems extends Task {
    private final SquireQuabeLioKiller killer;

    @Inject
    public LootItems(SquireQuabeLioKiller killer) {
        this.killer = killer;
    }

    // Takes the first target's item, and drops the target once its item is gone
    @Override
    public boolean run() {
        List<LootTarget> loot = killer.getLoot();
        if (loot.isEmpty()) {
            return false;
        }

        LootTarget target = loot.get(0);
        // An item matches only on the target's tile and with the same quantity, so a stack of 1
        // lying beside a wanted stack of 2 is left alone.
        TileItem item = TileItems.getFirstAt(target.getLocation(), x -> x.getQuantity() == target.getQuantity());
        if (item == null) {
            // Returns false so lower-priority tasks still run this tick; the next target waits for
            // the next tick.
            loot.remove(target);
            return false;
        }

        item.interact("Take");
        return true;
    }
}
