// Stand-in of the game client (RuneLite with Unethicalite).
package net.unethicalite.api.items;

import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.Item;

public final class Inventory {
    private static final int SIZE = 28;

    // The first matching item, or null
    public static Item getFirst(Predicate<Item> filter) {
        return Client.inventory.stream().filter(filter).findFirst().orElse(null);
    }

    public static boolean contains(Predicate<Item> filter) {
        return Client.inventory.stream().anyMatch(filter);
    }

    public static boolean isFull() {
        return Client.inventory.size() >= SIZE;
    }
}
