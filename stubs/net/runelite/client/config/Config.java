// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.client.config;

public interface Config {
}
