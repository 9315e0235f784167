package quabelio.walking;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.combat.SquireQuabeLioKiller;
import gg.normetro.combat.SquireQuabeLioKillerConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking To Blue Dragons")
public class WalkToBlueDragonsTask extends Task {
  @Inject
  public WalkToBlueDragonsTask(
      SquireQuabeLioKillerConfig config, BankState bankState, SquireQuabeLioKiller plugin) {
    this.config = config;
    this.bankState = bankState;
    this.plugin = plugin;
  }

  @Override
  public boolean run() {
    if (isWalkBlocked()) return false;
    walkToDragons();
    return true;
  }

  // Another task is responsible whenever any of these conditions holds
  private boolean isWalkBlocked() {
    return (plugin.shouldBank() && isInBankArea())
        || isBankStateReady()
        || shouldDepositItems()
        || !Inventory.contains(item -> item.hasAction(ACTIONS[1]));
  }

  private boolean isBankStateReady() {
    return bankState.isReady();
  }

  private void walkToDragons() {
    if (!Movement.shouldWalk()) {
      return;
    }
    Movement.walkTo(config.dragonLocation().getDestination());
  }

  private boolean shouldDepositItems() {
    return Inventory.isFull() && !Inventory.contains(item -> item.hasAction(ACTIONS[0]));
  }

  private boolean isInBankArea() {
    return config.bankLocation().getArea().contains(Players.getLocal());
  }

  private final SquireQuabeLioKillerConfig config;
  private final BankState bankState;
  private final SquireQuabeLioKiller plugin;

  private static final String[] ACTIONS;

  static {
    ACTIONS = new String[] {xorDecode("", ""), desDecode("", "")};
  }

  private static String xorDecode(String data, String password) {
    data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder out = new StringBuilder();
    char[] pass = password.toCharArray();
    int pos = 0;
    for (char c : data.toCharArray()) {
      out.append((char) (c ^ pass[pos % pass.length]));
      pos++;
    }
    return String.valueOf(out);
  }

  private static String desDecode(String data, String password) {
    try {
      SecretKeySpec keySpec =
          new SecretKeySpec(
              Arrays.copyOf(
                  MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
                  8),
              "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(Cipher.DECRYPT_MODE, keySpec);
      return new String(
          cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
