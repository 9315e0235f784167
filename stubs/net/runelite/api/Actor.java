// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public abstract class Actor extends Interactable {
    private WorldPoint worldLocation;
    private Actor interacting;

    protected Actor(String name, WorldPoint worldLocation, String... actions) {
        super(name, actions);
        this.worldLocation = worldLocation;
    }

    public WorldPoint getWorldLocation() {
        return worldLocation;
    }

    /**
     * RuneLite's Actor has no such setter; tests and the example move actors here.
     */
    public void setWorldLocation(WorldPoint worldLocation) {
        this.worldLocation = worldLocation;
    }

    public Actor getInteracting() {
        return interacting;
    }

    public void setInteracting(Actor interacting) {
        this.interacting = interacting;
    }

    public int distanceTo(Actor other) {
        return worldLocation.distanceTo(other.getWorldLocation());
    }
}
