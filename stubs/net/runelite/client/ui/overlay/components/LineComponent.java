// Stand-in for the client's panel line: a left and a right text.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.RenderableEntity;

public class LineComponent implements RenderableEntity {
    private final String left;
    private final String right;

    private LineComponent(String left, String right) {
        this.left = String.valueOf(left);
        this.right = String.valueOf(right);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        FontMetrics metrics = graphics.getFontMetrics();
        int rightX = metrics.stringWidth(left) + 10;
        graphics.drawString(left, 0, metrics.getAscent());
        graphics.drawString(right, rightX, metrics.getAscent());
        return new Dimension(rightX + metrics.stringWidth(right), metrics.getHeight());
    }

    @Override
    public String toString() {
        return left + " " + right;
    }

    public static class Builder {
        private String left;
        private String right;

        public Builder left(String left) {
            this.left = left;
            return this;
        }

        public Builder right(String right) {
            this.right = right;
            return this;
        }

        public LineComponent build() {
            return new LineComponent(left, right);
        }
    }
}
