// Stand-in for the scripting API's widget lookup: the prayer book is always open.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Widgets {
    public static Widget get(WidgetInfo info) {
        return new Widget(info.getPrayer());
    }
}
