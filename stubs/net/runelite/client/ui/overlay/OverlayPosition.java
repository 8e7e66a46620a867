// Stand-in for the client's overlay positions.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    /**
     * Only TOP_LEFT. The client's enum has more positions.
     */
    TOP_LEFT
}
