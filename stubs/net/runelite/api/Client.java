// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.runelite.api.coords.WorldPoint;

// The in-memory game state that the API calls read and act on; the example and the tests set it
public final class Client {
    public static Player localPlayer;
    public static final List<NPC> npcs = new ArrayList<>();
    public static final List<Item> inventory = new ArrayList<>();
    public static final List<TileItem> groundItems = new ArrayList<>();
    public static int prayerPoints;
    public static final Set<Prayer> activePrayers = EnumSet.noneOf(Prayer.class);
    // Where Movement.walkTo last sent the player
    public static WorldPoint destination;

    public static void reset() {
        localPlayer = null;
        npcs.clear();
        inventory.clear();
        groundItems.clear();
        prayerPoints = 0;
        activePrayers.clear();
        destination = null;
    }
}
