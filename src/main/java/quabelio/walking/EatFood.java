/*
 * Eats food when health falls to the configured threshold. run() finds the first inventory item
 * offering one decoded action, invokes another decoded action on it and then pauses. Both action
 * strings come from a static table, which is filled when the class loads, after the integer table
 * it indexes.
 */
package quabelio.walking;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.combat.SquireQuabeLioKillerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Eating",
        priority = 130
)
public class EatFood extends Task {
    private final SquireQuabeLioKillerConfig config;

    private static String[] stringConstants;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    @Inject
    public EatFood(SquireQuabeLioKillerConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        // A strictly greater health skips eating. With eatAt 50, a health of 51 returns false and
        // a health of 50 goes on to eat.
        if (Combat.getHealthPercent() > config.eatAt()) {
            return intConstants[0] != 0;
        }

        // The item is chosen by the action in slot 1 but used with the action in slot 0.
        Item food = Inventory.getFirst(x -> x.hasAction(stringConstants[intConstants[2]]));
        if (food == null) {
            return intConstants[0] != 0;
        }

        food.interact(stringConstants[intConstants[0]]);
        // Passes 2. True is returned only after an item was used.
        sleep(intConstants[1]);
        return intConstants[2] != 0;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static String decodeXor(String value, String key) {
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();

        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        char[] chars = value.toCharArray();

        // Key characters repeat by j modulo the key length, the same XOR scheme as in
        // AttackQuabeLio.
        for (int i = intConstants[0], j = 0; isLess(i, chars.length); i++, j++) {
            result.append((char) (chars[i] ^ keyChars[j % keyChars.length]));
        }

        return String.valueOf(result);
    }

    private static String decryptDes(String data, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] hash = md.digest(key.getBytes(StandardCharsets.UTF_8));
            // The digest is cut or padded to intConstants[3], which is 8 bytes, the DES key
            // length. Mode intConstants[1] is 2, Cipher.DECRYPT_MODE, and any failure prints the
            // trace and returns null.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(hash, intConstants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[1], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        // evaluates to 0
        intConstants[0] = (0x58 ^ 0x3d ^ (0x36 ^ 0xe)) & (45 + 7 - -46 + 106 ^ 27 + 79 - -38 + 1 ^ -" ".length());
        intConstants[1] = "  ".length();
        intConstants[2] = " ".length();
        // evaluates to 8, the DES key length
        intConstants[3] = 0x49 ^ 0x2a ^ (0x58 ^ 0x33);
    }

    private static void initStringConstants() {
        // Sized by intConstants[1], which is 2. Slot 0 takes the XOR result and slot 1 takes the
        // DES result, which is null if decryption fails.
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decodeXor("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
    }
}
