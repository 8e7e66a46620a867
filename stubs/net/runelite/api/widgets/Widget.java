// Stand-in for the client's widget: here only prayer-book buttons, each toggling its prayer.
package net.runelite.api.widgets;

import net.runelite.api.Prayer;

public class Widget {
    private final Prayer prayer;

    public Widget(Prayer prayer) {
        this.prayer = prayer;
    }

    public Prayer getPrayer() {
        return prayer;
    }
}
