/*
 * Draws a bottom-left RuneLite overlay panel showing elapsed run time, the current task reported
 * by the plugin's task manager, and, for each loot category enabled in the config, the looted
 * count with an hourly rate. Row labels come from a static table that the static initializer fills
 * once at class load, after first building the integer index table that every label slot, the
 * table size and the cipher setup read from. Each render call appends its rows to the inherited
 * panel and then lets OverlayPanel draw them. When the plugin reports painting disabled, nothing
 * is added and null is returned.
 */
package gg.normetro.combat.overlays;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.combat.SquireQuabeLioKiller;
import gg.normetro.combat.SquireQuabeLioKillerConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class InfoBox extends OverlayPanel {

    /**
     * Shared index table for label lookups, panel size and cipher setup; it must be filled before
     * stringTable, because every access to stringTable goes through it.
     */
    private static int[] intConstants;
    /**
     * Source of the loot counts and of the start instant that perHourRate measures from; it has
     * the same type as plugin but is injected separately.
     */
    private final SquireQuabeLioKiller lootTracker;
    private final SquireQuabeLioKiller plugin;
    private final SquireQuabeLioKillerConfig config;
    /**
     * Taken from the plugin once in the constructor, so a manager swapped in later on the plugin
     * is not seen here.
     */
    private final TaskManager taskManager;

    private static String[] stringTable;

    static {
        // Order matters: initStringTable sizes and indexes its array through intConstants, so
        // running it first would dereference a null array.
        initIntConstants();
        initStringTable();
    }

    @Inject
    public InfoBox(SquireQuabeLioKiller plugin, SquireQuabeLioKiller lootTracker, SquireQuabeLioKillerConfig config) {
        this.plugin = plugin;
        this.taskManager = plugin.getManager();
        this.lootTracker = lootTracker;
        this.config = config;
        this.setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // Checked before any row is added, so a disabled paint contributes no children to the
        // panel.
        if (plugin.isPaintDisabled()) {
            return null;
        }

        // Run time is measured from plugin.getStarted(), while the per-hour rates below measure
        // from lootTracker.getStarted().
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(stringTable[intConstants[0]])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringTable[intConstants[1]])
                .right(Time.format(duration))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringTable[intConstants[2]])
                .right(stringTable[intConstants[3]])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(stringTable[intConstants[4]])
                .right(taskManager.getCurrentTask())
                .build());

        // Each enabled loot flag adds one row whose right side is the raw count followed by
        // perHourRate of that same count.
        if (config.lootBones()) {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(stringTable[intConstants[5]])
                    .right(lootTracker.getBonesLooted() + "" + perHourRate(lootTracker.getBonesLooted()) + "")
                    .build());
        }

        if (config.lootHides()) {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(stringTable[intConstants[6]])
                    .right(lootTracker.getHidesLooted() + "" + perHourRate(lootTracker.getHidesLooted()) + "")
                    .build());
        }

        if (config.lootScales()) {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(stringTable[intConstants[7]])
                    .right(lootTracker.getScalesLooted() + "" + perHourRate(lootTracker.getScalesLooted()) + "")
                    .build());
        }

        if (config.lootEnsouled()) {
            panelComponent.getChildren().add(LineComponent.builder()
                    .left(stringTable[intConstants[8]])
                    .right(lootTracker.getEnsouledLooted() + "" + perHourRate(lootTracker.getEnsouledLooted()) + "")
                    .build());

        }

        // Both the preferred width and height are read from the index table rather than being
        // derived from the rows.
        int widthConstant = intConstants[9];
        panelComponent.setPreferredSize(new Dimension(widthConstant, intConstants[0]));

        return super.render(graphics);
    }

    /**
     * Scales a count to one hour as value times 3,600,000 ms divided by the elapsed milliseconds;
     * for example, 30 items after 20 minutes (1,200,000 ms) gives 90. The result is truncated
     * toward zero by the int cast, and a zero elapsed duration returns 0 instead of dividing by
     * zero.
     */
    public long perHourRate(int value) {
        Duration duration = Duration.between(lootTracker.getStarted(), Instant.now());
        if (!duration.isZero()) {
            return (int) (((double) value * Duration.ofHours(1L).toMillis()) / (double) (duration.toMillis()));
        } else {
            return 0L;
        }
    }

    /**
     * Hashes the secret with MessageDigest, uses the digest bytes as the key, Base64-decodes the
     * UTF-8 text, decrypts it and rebuilds a UTF-8 string; any exception is printed and null is
     * returned, so a failed entry leaves a null label.
     */
    private static String decryptAes(String cipherText, String secret) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String cipherText, String secret) {
        try {
            // Arrays.copyOf cuts or zero-pads the digest to the length taken from the index table,
            // so the DES key length depends on that slot rather than on the digest size.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(secret.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the data, then XORs it with the repeating key
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] charArray = key.toCharArray();
        // keyIndex grows with each character and is wrapped by the key length, so the key repeats;
        // with a three-character key, data character 4 is XORed with key character 1.
        int keyIndex = intConstants[0];
        char[] charArray1 = data.toCharArray();
        int length = charArray1.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char ch = charArray1[i];
            output.append((char) (ch ^ charArray[keyIndex % charArray.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(output);
    }

    // Decodes the overlay labels
    private static void initStringTable() {
        // Slots whose decryption fails keep null, and render would pass that null straight to the
        // builders as a label.
        stringTable = new String[intConstants[10]];
        stringTable[intConstants[0]] = xorDecode("", "");
        stringTable[intConstants[1]] = decryptAes("", "");
        stringTable[intConstants[2]] = xorDecode("", "");
        stringTable[intConstants[3]] = decryptAes("", "");
        stringTable[intConstants[4]] = xorDecode("", "");
        stringTable[intConstants[5]] = decryptDes("", "");
        stringTable[intConstants[6]] = decryptAes("", "");
        stringTable[intConstants[7]] = decryptAes("", "");
        stringTable[intConstants[8]] = decryptAes("", "");
    }

    /**
     * Runs before initStringTable in the static block; it fills all eleven slots from constant
     * expressions, so the values never change at runtime.
     */
    private static void initIntConstants() {
        intConstants = new int[11];
        intConstants[0] = (7 ^ 0x7E ^ (0x5F ^ 0x38)) & (41 + 88 - 127 + 171 ^ 135 + 175 - 304 + 173 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x89 ^ 0xAC ^ (0x24 ^ 5);
        intConstants[5] = 0xE ^ 0x7C ^ (0xFA ^ 0x8D);
        intConstants[6] = 0x1E ^ 0x69 ^ (0x36 ^ 0x47);
        intConstants[7] = 0xAF ^ 0xA8;
        intConstants[8] = 0x8E ^ 0x86;
        intConstants[9] = -(~0x5A20 & 0x5EA5) & (~8 & 0x58E);
        intConstants[10] = 0xCC ^ 0xC5;
    }

    private static boolean isLessThan(int value, int comparison) {
        return value < comparison;
    }
}
