// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.api;

public enum Prayer {
    PIETY,
    RIGOUR,
    AUGURY
}
