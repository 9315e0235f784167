// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Something with a menu of actions: an empty action slot is null
public abstract class Interactable {
    private final String name;
    private final String[] actions;
    private final List<String> interactions = new ArrayList<>();

    protected Interactable(String name, String... actions) {
        this.name = name;
        this.actions = actions;
    }

    public String getName() {
        return name;
    }

    public boolean hasAction(String action) {
        return Arrays.asList(actions).contains(action);
    }

    public void interact(String action) {
        interactions.add(action);
    }

    // The actions that were asked of it, in order
    public List<String> getInteractions() {
        return interactions;
    }
}
