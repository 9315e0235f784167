/*
 * Flicks the melee, range or magic prayer list matching the configured attack style while the
 * local player is interacting with an actor that offers a decoded action, and turns every prayer
 * off otherwise. run() returns false whenever it does nothing, including when flicking is disabled
 * or prayer points are zero.
 */
package quabelio.walking;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.combat.SquireQuabeLioKiller;
import gg.normetro.combat.SquireQuabeLioKillerConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Actor;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(
        name = "Flicking Prayer",
        priority = 15
)
public class FlickPrayer extends Task {
    private final SquireQuabeLioKillerConfig config;
    private final SquireQuabeLioKiller killer;

    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    @Inject
    public FlickPrayer(SquireQuabeLioKiller killer, SquireQuabeLioKillerConfig config) {
        this.killer = killer;
        this.config = config;
    }

    @Override
    public boolean run() {
        if (!config.flickPrayer()) {
            return intConstants[0] != 0;
        }

        if (Prayers.getPoints() == 0) {
            return intConstants[0] != 0;
        }

        Actor interacting = Players.getLocal().getInteracting();
        // A null interaction, or an actor without that action, falls to the else branch that
        // clears prayers.
        if (interacting != null && interacting.hasAction(stringConstants[intConstants[0]])) {

            // Any style other than MELEE or RANGE selects the magic prayers.
            List activePrayers = config.attackStyle() == AttackStyle.MELEE ? Prayers.getMeleePrayer()
                    : config.attackStyle() == AttackStyle.RANGE ? Prayers.getRangePrayers()
                    : Prayers.getMagePrayers();
            // The result of Prayers.flick is returned as this task's result.
            return Prayers.flick(activePrayers);

        } else {
            // Returns true only when prayers were active and got disabled. When nothing is on, it
            // returns false.
            if (Prayers.anyActive()) {
                Prayers.disableAll();
                return intConstants[1] != 0;
            }
            return intConstants[0] != 0;
        }
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static String decodeXor(String value, String key) {
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();

        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        char[] chars = value.toCharArray();

        // Same XOR scheme: each Base64-decoded character is XORed with key index j modulo the key
        // length.
        for (int i = intConstants[0], j = 0; isLess(i, chars.length); i++, j++) {
            result.append((char) (chars[i] ^ keyChars[j % keyChars.length]));
        }

        return String.valueOf(result);
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        // 2 & ~2 clears the only set bit, giving 0.
        intConstants[0] = "  ".length() & ~"  ".length();
        intConstants[1] = " ".length();
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decodeXor("", "");
    }
}
