// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent {
    private static final int ROW_HEIGHT = 16;
    private static final Color BACKGROUND = new Color(70, 61, 50, 220);

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension(129, 0);

    public List<LayoutableRenderableEntity> getChildren() {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    // Draws a row a child at the preferred width; a preferred height of 0 fits the rows
    public Dimension render(Graphics2D graphics) {
        Dimension size = new Dimension(preferredSize.width,
                Math.max(preferredSize.height, children.size() * ROW_HEIGHT + 4));
        graphics.setColor(BACKGROUND);
        graphics.fillRect(0, 0, size.width, size.height);
        for (int i = 0; i < children.size(); i++) {
            children.get(i).render(graphics, size.width, (i + 1) * ROW_HEIGHT);
        }
        return size;
    }
}
