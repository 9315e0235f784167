/*
 * Static helper that sends info messages to a java.util.logging logger named after this class.
 */
package gg.normetro.client.util;

import java.util.logging.Logger;

public final class Log {
    private static final Logger LOGGER = Logger.getLogger(Log.class.getName());

    private Log() {
    }

    public static void info(String message) {
        LOGGER.info(message);
    }
}
