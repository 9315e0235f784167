// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api.coords;

// A tile of the game world
public record WorldPoint(int x, int y, int plane) {
    // The number of tiles between the two, diagonal steps counted as one
    public int distanceTo(WorldPoint other) {
        return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }
}
