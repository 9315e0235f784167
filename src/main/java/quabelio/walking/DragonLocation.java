package quabelio.walking;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public enum DragonLocation {
    TAVERLEY_DUNGEON(new WorldPoint(2899, 9800, 0), new WorldArea(2890, 9790, 25, 20, 0));

    private final WorldPoint safespot;
    private final WorldArea destination;

    DragonLocation(WorldPoint safespot, WorldArea destination) {
        this.safespot = safespot;
        this.destination = destination;
    }

    // The safespot tile that ranged and magic fight from, or null where there is none
    public WorldPoint getWorldPoint() {
        return safespot;
    }

    // The area the dragons stand in
    public WorldArea getDestination() {
        return destination;
    }
}
