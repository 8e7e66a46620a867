// Stand-in for the client's object standing on a tile (an altar, a cannon base).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject extends Interactable implements Locatable {
    private final WorldPoint location;

    public TileObject(int id, String name, WorldPoint location, String... actions) {
        super(id, name, actions);
        this.location = location;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return location;
    }
}
