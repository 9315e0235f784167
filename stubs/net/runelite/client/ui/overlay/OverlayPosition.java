// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    BOTTOM_LEFT
}
