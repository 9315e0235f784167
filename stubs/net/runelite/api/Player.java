// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor {
    private int healthPercent;

    public Player(String name, WorldPoint worldLocation, int healthPercent) {
        super(name, worldLocation);
        this.healthPercent = healthPercent;
    }

    public int getHealthPercent() {
        return healthPercent;
    }

    public void setHealthPercent(int healthPercent) {
        this.healthPercent = healthPercent;
    }
}
