// Stand-in of the game client (RuneLite with Unethicalite).
package net.unethicalite.api.commons;

import java.time.Duration;

public final class Time {
    // hours:minutes:seconds
    public static String format(Duration duration) {
        return String.format("%02d:%02d:%02d", duration.toHours(), duration.toMinutesPart(), duration.toSecondsPart());
    }
}
