// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.client.events;

import java.util.Collection;

import net.runelite.client.game.ItemStack;

// Posted when an NPC that the player killed drops its loot
public class NpcLootReceived {
    private final Collection<ItemStack> items;

    public NpcLootReceived(Collection<ItemStack> items) {
        this.items = items;
    }

    public Collection<ItemStack> getItems() {
        return items;
    }
}
