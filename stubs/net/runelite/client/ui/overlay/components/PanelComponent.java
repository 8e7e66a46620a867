// Stand-in for the client's panel: its children drawn one under the other inside a border.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import net.runelite.client.ui.overlay.RenderableEntity;

public class PanelComponent implements RenderableEntity {
    private final List<RenderableEntity> children = new ArrayList<>();
    private Rectangle border = new Rectangle();

    public void setBorder(Rectangle border) {
        this.border = border;
    }

    public List<RenderableEntity> getChildren() {
        return children;
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        int width = 0;
        int height = border.y;
        for (RenderableEntity child : children) {
            graphics.translate(border.x, height);
            Dimension size = child.render(graphics);
            graphics.translate(-border.x, -height);
            width = Math.max(width, size.width);
            height += size.height;
        }
        return new Dimension(border.x + width + border.width, height + border.height);
    }
}
