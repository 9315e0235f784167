// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor {
    public NPC(String name, WorldPoint worldLocation, String... actions) {
        super(name, worldLocation, actions);
    }
}
