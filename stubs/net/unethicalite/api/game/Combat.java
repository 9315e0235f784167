// Stand-in of the game client (RuneLite with Unethicalite).
package net.unethicalite.api.game;

import net.runelite.api.Client;

public final class Combat {
    public static int getHealthPercent() {
        return Client.localPlayer.getHealthPercent();
    }
}
