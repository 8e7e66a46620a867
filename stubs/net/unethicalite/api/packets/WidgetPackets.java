// Stand-in for the scripting API's widget clicks: a prayer button's first option toggles its prayer.
package net.unethicalite.api.packets;

import java.util.Set;

import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class WidgetPackets {
    public static void widgetFirstOption(Widget widget) {
        Prayer prayer = widget.getPrayer();
        Set<Prayer> prayers = Static.getClient().prayers;
        if (!prayers.remove(prayer)) {
            prayers.add(prayer);
        }
        Static.getClient().actions.add("Toggle " + prayer);
    }
}
