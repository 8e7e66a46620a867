// Stand-in for the scripting API's world list and world hopping on the stand-in client.
package net.unethicalite.api.game;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.World;
import net.unethicalite.client.Static;

public class Worlds {
    /** A random world of those that pass the filter, or null. */
    public static World getRandom(Predicate<World> filter) {
        List<World> worlds = Static.getClient().worlds.stream().filter(filter).collect(Collectors.toList());
        return worlds.isEmpty() ? null : worlds.get(ThreadLocalRandom.current().nextInt(worlds.size()));
    }

    public static void hopTo(World world) {
        Client client = Static.getClient();
        client.world = world;
        client.actions.add("Hop to world " + world.getId());
    }
}
