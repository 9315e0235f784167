// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api;

// An inventory item with its five action slots
public class Item extends Interactable {
    public Item(String name, String... actions) {
        super(name, actions);
    }
}
