// Stand-in for the client's panel overlay: each frame draws its panel's lines, then clears them for the next frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel extends Overlay {
    protected final PanelComponent panelComponent = new PanelComponent();
    private List<String> lines = List.of();

    @Override
    public Dimension render(Graphics2D graphics) {
        Dimension size = panelComponent.render(graphics);
        lines = panelComponent.getChildren().stream().map(String::valueOf).collect(Collectors.toList());
        panelComponent.getChildren().clear();
        return size;
    }

    /** The text of the lines drawn in the last frame. */
    public List<String> getLines() {
        return lines;
    }
}
