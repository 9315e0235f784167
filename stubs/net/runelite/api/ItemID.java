// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api;

public final class ItemID {
    public static final int BLUE_DRAGON_SCALE = 243;
    public static final int DRAGON_BONES = 536;
    public static final int BLUE_DRAGONHIDE = 1751;
    public static final int ENSOULED_DRAGON_HEAD = 13511;
}
