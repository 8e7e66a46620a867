// Stand-in for the scripting API's player queries, read from the stand-in client's world.
package net.unethicalite.api.entities;

import java.util.Collection;
import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.Locatable;
import net.runelite.api.Player;
import net.unethicalite.client.Static;

public class Players {
    public static Player getLocal() {
        return Static.getClient().localPlayer;
    }

    /** The entity nearest to the local player of those that pass the filter, or null. */
    static <T extends Locatable> T nearest(Collection<T> entities, Predicate<? super T> filter) {
        return entities.stream()
                .filter(filter)
                .min(Comparator.comparingInt(entity -> entity.distanceTo(getLocal())))
                .orElse(null);
    }
}
