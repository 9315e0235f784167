// Stand-in of the game client (RuneLite with Unethicalite).
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.NPC;

public final class NPCs {
    public static List<NPC> getAll(Predicate<NPC> filter) {
        return Client.npcs.stream().filter(filter).collect(Collectors.toList());
    }

    // The matching NPC closest to the local player, or null
    public static NPC getNearest(Predicate<NPC> filter) {
        return getAll(filter).stream()
                .min(Comparator.comparingInt(npc -> npc.distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
