// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay {
    private OverlayPosition position;

    // Draws the overlay and returns its size, or null when it drew nothing
    public abstract Dimension render(Graphics2D graphics);

    public void setPosition(OverlayPosition position) {
        this.position = position;
    }
}
