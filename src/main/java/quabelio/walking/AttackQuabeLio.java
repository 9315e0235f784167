/*
 * Drives the fight step: run() defers to banking, then waits while anything says the fight should
 * not advance, and otherwise walks to the configured safespot and has the shared BankState attack.
 * Both run() and the game-message handler raise the banking flag on the killer object. The integer
 * table is filled before the string table when the class loads, because both decoders and every
 * method index it.
 */
package quabelio.walking;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.combat.SquireQuabeLioKiller;
import gg.normetro.combat.SquireQuabeLioKillerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Attacking Blue Dragon",
        priority = 5,
        register = true
)
public class AttackQuabeLio extends Task {

    private final SquireQuabeLioKiller killer;
    private final SquireQuabeLioKillerConfig config;
    private final BankState fightState;

    private static String[] stringConstants;
    /**
     * Index 0 holds 0, index 1 holds 1 and index 2 holds 2. The first two also serve as false and
     * true through != 0.
     */
    private static int[] intConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    @Inject
    public AttackQuabeLio(SquireQuabeLioKiller killer, SquireQuabeLioKillerConfig config, BankState fightState) {
        this.killer = killer;
        this.config = config;
        this.fightState = fightState;
    }

    /**
     * Returns false when banking or waiting, and true only after walkToFight. A positive
     * shouldBank only raises the flag, so the next call takes the first branch.
     */
    @Override
    public boolean run() {
        if (killer.isBanking()) {
            return intConstants[0] != 0;
        }

        if (killer.shouldBank()) {
            killer.setBanking(intConstants[1] != 0);
            return intConstants[0] != 0;
        }

        if (shouldWaitForTarget()) {
            return intConstants[0] != 0;
        }

        walkToFight();
        return intConstants[1] != 0;
    }

    @Subscribe
    private void onChatMessage(ChatMessage event) {

        if (event.getType() != ChatMessageType.GAMEMESSAGE) {
            return;
        }

        String message = event.getMessage();

        // A match raises the same banking flag that run() checks first. If the decrypted string is
        // null, contains throws here.
        if (message.contains(stringConstants[intConstants[0]])) {
            Log.info(stringConstants[intConstants[1]]);
            killer.setBanking(intConstants[1] != 0);
        }
    }

    /**
     * Any one condition means wait, and evaluation stops at the first one that is true.
     */
    private boolean shouldWaitForTarget() {
        return hasNpcTargetingPlayer()
                || !killer.getLoot().isEmpty()
                || !fightState.isReady()
                || fightState.getTarget() == null
                || isPlayerBusy();
    }

    private boolean hasNpcTargetingPlayer() {
        List<NPC> attackers = NPCs.getAll(x -> x.getInteracting() == Players.getLocal());
        // Counts only for ranged or magic off the safespot tile, with the first attacker at
        // distance 0. The isEmpty check guards get(0).
        return isNotMelee()
                && !isAtDragonLocation()
                && !attackers.isEmpty()
                && attackers.get(intConstants[0]).distanceTo(Players.getLocal()) == 0;
    }

    private boolean isNotMelee() {
        return config.attackStyle() != AttackStyle.MELEE;
    }

    private boolean isAtDragonLocation() {
        return Players.getLocal().getWorldLocation().equals(config.dragonLocation().getWorldPoint());
    }

    private void walkToFight() {
        // Only ranged or magic with a safespot enabled walk to the tile. The attack is then gated
        // on Movement.shouldWalk() returning true.
        if (isNotMelee() && fightState.useSafespot() && !isAtDragonLocation()) {
            Movement.walkTo(config.dragonLocation().getWorldPoint());
        }

        if (!Movement.shouldWalk()) {
            return;
        }

        fightState.attack();
    }

    private boolean isPlayerBusy() {
        // && binds tighter than ||, so this reads: interacting, and either ranged or magic on the
        // safespot tile, or melee anywhere.
        return Players.getLocal().getInteracting() != null && (isNotMelee() && isAtDragonLocation()
                || !isNotMelee());
    }

    /**
     * Uses the key's digest as the secret key and decrypts the Base64 data in mode
     * intConstants[2], which is 2, Cipher.DECRYPT_MODE. Any exception is printed and null is
     * returned.
     */
    private static String decryptString(String data, String key) {
        try {
            SecretKeySpec k = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    ""
            );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], k);
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * XORs each Base64-decoded character with the key, cycled by j modulo its length. With a
     * three-character key, the fifth character uses key index 1.
     */
    private static String decodeXor(String value, String key) {
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();

        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        char[] chars = value.toCharArray();

        for (int i = intConstants[0], j = 0; isLess(i, chars.length); i++, j++) {
            result.append((char) (chars[i] ^ keyChars[j % keyChars.length]));
        }
        return String.valueOf(result);
    }

    private static void initIntConstants() {
        intConstants = new int[3];
        // evaluates to 0
        intConstants[0] = (0xef ^ 0xc7 ^ (0x55 ^ 0x6c)) & (0x88 ^ 0xb5 ^ (0x38 ^ 0x14) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] = decryptString("", "");
        stringConstants[intConstants[1]] = decodeXor("", "");
    }
}
