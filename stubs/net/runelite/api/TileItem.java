// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

// An item lying on the ground
public class TileItem extends Interactable {
    private final WorldPoint worldLocation;
    private final int quantity;

    public TileItem(String name, WorldPoint worldLocation, int quantity) {
        super(name, "Take");
        this.worldLocation = worldLocation;
        this.quantity = quantity;
    }

    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    public int getQuantity() {
        return quantity;
    }
}
