// Stand-in of the game client (RuneLite with Unethicalite).
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public final class Movement {
    public static void walkTo(WorldPoint destination) {
        Client.destination = destination;
    }

    // Walks to the middle tile of the area
    public static void walkTo(WorldArea area) {
        walkTo(area.center());
    }

    // True unless the player is still on the way to where walkTo last sent it
    public static boolean shouldWalk() {
        return Client.destination == null || Client.destination.equals(Client.localPlayer.getWorldLocation());
    }
}
