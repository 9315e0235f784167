// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api.coords;

import net.runelite.api.Actor;

// A rectangle of tiles from its south-west corner
public record WorldArea(int x, int y, int width, int height, int plane) {
    public boolean contains(Actor actor) {
        WorldPoint point = actor.getWorldLocation();
        return point.plane() == plane && point.x() >= x && point.x() < x + width
                && point.y() >= y && point.y() < y + height;
    }

    public WorldPoint center() {
        return new WorldPoint(x + width / 2, y + height / 2, plane);
    }
}
