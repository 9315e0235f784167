// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

// One row of a panel
public interface LayoutableRenderableEntity {
    void render(Graphics2D graphics, int width, int baseline);
}
