// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.components.PanelComponent;

// An overlay drawn as a panel of rows, filled anew each frame
public abstract class OverlayPanel extends Overlay {
    protected final PanelComponent panelComponent = new PanelComponent();

    @Override
    public Dimension render(Graphics2D graphics) {
        Dimension size = panelComponent.render(graphics);
        panelComponent.getChildren().clear();
        return size;
    }
}
