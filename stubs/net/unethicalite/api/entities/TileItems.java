// Stand-in of the game client (RuneLite with Unethicalite).
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;

public final class TileItems {
    // The first matching ground item on the tile, or null
    public static TileItem getFirstAt(WorldPoint point, Predicate<TileItem> filter) {
        return Client.groundItems.stream()
                .filter(item -> item.getWorldLocation().equals(point) && filter.test(item))
                .findFirst()
                .orElse(null);
    }
}
