// Stand-in for the client's overlay: something drawn over the game at a position and priority.
package net.runelite.client.ui.overlay;

public abstract class Overlay implements RenderableEntity {
    private OverlayPosition position;
    private OverlayPriority priority;

    public void setPosition(OverlayPosition position) {
        this.position = position;
    }

    public void setPriority(OverlayPriority priority) {
        this.priority = priority;
    }
}
