// Stand-in for the client's NPC: an actor of a given id that covers size x size tiles.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor {
    private final int size;

    public NPC(int id, String name, WorldPoint location, int size, String... actions) {
        super(id, name, location, actions);
        this.size = size;
    }

    public WorldArea getWorldArea() {
        return new WorldArea(location, size, size);
    }
}
