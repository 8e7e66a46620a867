// Stand-in for the client's widget identifier: here only prayer-book buttons.
package net.runelite.api.widgets;

import net.runelite.api.Prayer;

public class WidgetInfo {
    private final Prayer prayer;

    public WidgetInfo(Prayer prayer) {
        this.prayer = prayer;
    }

    public Prayer getPrayer() {
        return prayer;
    }
}
