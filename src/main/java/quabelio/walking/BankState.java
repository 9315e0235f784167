package quabelio.walking;

import gg.normetro.combat.SquireQuabeLioKillerConfig;

import javax.inject.Inject;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

// Where the fight stands: whether the player is among the dragons and which dragon to attack
public class BankState {
    private final SquireQuabeLioKillerConfig config;

    @Inject
    public BankState(SquireQuabeLioKillerConfig config) {
        this.config = config;
    }

    public boolean isReady() {
        return config.dragonLocation().getDestination().contains(Players.getLocal());
    }

    // The nearest blue dragon that is not fighting someone else, or null
    public NPC getTarget() {
        return NPCs.getNearest(npc -> npc.getName().equals("Blue dragon")
                && (npc.getInteracting() == null || npc.getInteracting() == Players.getLocal()));
    }

    public boolean useSafespot() {
        return config.dragonLocation().getWorldPoint() != null;
    }

    public void attack() {
        getTarget().interact("Attack");
    }
}
