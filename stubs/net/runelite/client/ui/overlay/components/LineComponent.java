// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;

public class LineComponent implements LayoutableRenderableEntity {
    private String left;
    private String right;

    public static LineComponent builder() {
        return new LineComponent();
    }

    public LineComponent left(String left) {
        this.left = left;
        return this;
    }

    public LineComponent right(String right) {
        this.right = right;
        return this;
    }

    public LineComponent build() {
        return this;
    }

    // Draws the left text at the left edge and the right text at the right edge; null is drawn as empty
    @Override
    public void render(Graphics2D graphics, int width, int baseline) {
        String shownRight = right == null ? "" : right;
        graphics.setColor(Color.WHITE);
        graphics.drawString(left == null ? "" : left, 4, baseline);
        graphics.drawString(shownRight, width - 4 - graphics.getFontMetrics().stringWidth(shownRight), baseline);
    }
}
