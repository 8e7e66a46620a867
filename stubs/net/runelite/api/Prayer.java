// Stand-in for the client's prayers, each with the prayer-book widget that toggles it.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer {
    PROTECT_ITEM,
    PROTECT_FROM_MAGIC,
    PROTECT_FROM_MISSILES,
    PROTECT_FROM_MELEE,
    EAGLE_EYE,
    MYSTIC_MIGHT,
    RIGOUR,
    AUGURY;

    public WidgetInfo getWidgetInfo() {
        // Each call makes a new WidgetInfo, and WidgetInfo has no equals, so two calls never
        // compare equal. The client's WidgetInfo is an enum.
        return new WidgetInfo(this);
    }
}
