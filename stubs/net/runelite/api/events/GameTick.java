// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api.events;

// Posted once every game tick
public class GameTick {
}
