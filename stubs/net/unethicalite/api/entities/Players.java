// Stand-in of the game client (RuneLite with Unethicalite).
package net.unethicalite.api.entities;

import net.runelite.api.Client;
import net.runelite.api.Player;

public final class Players {
    public static Player getLocal() {
        return Client.localPlayer;
    }
}
