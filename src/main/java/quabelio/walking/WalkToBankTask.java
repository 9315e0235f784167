package quabelio.walking;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.combat.SquireQuabeLioKiller;
import gg.normetro.combat.SquireQuabeLioKillerConfig;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking To Bank")
public class WalkToBankTask extends Task {
  @Inject
  public WalkToBankTask(SquireQuabeLioKiller plugin, SquireQuabeLioKillerConfig config) {
    this.plugin = plugin;
    this.config = config;
  }

  @Override
  public boolean run() {
    if (!plugin.shouldBank()) return false;
    if (isInBankArea()) return false;
    walkToBank();
    return true;
  }

  private void walkToBank() {
    if (!Movement.shouldWalk()) {
      return;
    }

    // Use a matching inventory item instead of walking when one is carried
    if (Inventory.contains(item -> item.getName().contains(""))) {
      Inventory.getFirst(item -> item.getName().contains("")).interact("");
      return;
    }

    Movement.walkTo(config.bankLocation().getArea());
  }

  private boolean isInBankArea() {
    return config.bankLocation().getArea().contains(Players.getLocal());
  }

  private final SquireQuabeLioKiller plugin;
  private final SquireQuabeLioKillerConfig config;
}
