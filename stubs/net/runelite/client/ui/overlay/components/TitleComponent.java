// Stand-in of the game client (RuneLite with Unethicalite).
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;

public class TitleComponent implements LayoutableRenderableEntity {
    private String text;
    private Color color = Color.WHITE;

    public static TitleComponent builder() {
        return new TitleComponent();
    }

    public TitleComponent text(String text) {
        this.text = text;
        return this;
    }

    public TitleComponent color(Color color) {
        this.color = color;
        return this;
    }

    public TitleComponent build() {
        return this;
    }

    // Draws the text centred; null is drawn as empty
    @Override
    public void render(Graphics2D graphics, int width, int baseline) {
        String shown = text == null ? "" : text;
        graphics.setColor(color);
        graphics.drawString(shown, (width - graphics.getFontMetrics().stringWidth(shown)) / 2, baseline);
    }
}
