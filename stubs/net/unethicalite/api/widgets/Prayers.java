// Stand-in of the game client (RuneLite with Unethicalite).
package net.unethicalite.api.widgets;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Prayer;

public final class Prayers {
    public static int getPoints() {
        return Client.prayerPoints;
    }

    public static List<Prayer> getMeleePrayer() {
        return List.of(Prayer.PIETY);
    }

    public static List<Prayer> getRangePrayers() {
        return List.of(Prayer.RIGOUR);
    }

    public static List<Prayer> getMagePrayers() {
        return List.of(Prayer.AUGURY);
    }

    // Turns the prayers on for this tick; true when there were any
    public static boolean flick(List<Prayer> prayers) {
        Client.activePrayers.addAll(prayers);
        return !prayers.isEmpty();
    }

    public static boolean anyActive() {
        return !Client.activePrayers.isEmpty();
    }

    public static void disableAll() {
        Client.activePrayers.clear();
    }
}
