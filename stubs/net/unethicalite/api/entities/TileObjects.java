// Stand-in for the scripting API's tile object queries, read from the stand-in client's world.
package net.unethicalite.api.entities;

import java.util.Arrays;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
    public static TileObject getNearest(int... ids) {
        return Players.nearest(Static.getClient().objects, object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()));
    }

    public static TileObject getNearest(String... names) {
        return Players.nearest(Static.getClient().objects, object -> Arrays.asList(names).contains(object.getName()));
    }
}
