// Stand-in for the client's item lying on the ground.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileItem extends Interactable implements Locatable {
    private final WorldPoint location;
    private final int quantity;
    private final boolean stackable;

    public TileItem(int id, String name, int quantity, boolean stackable, WorldPoint location, String... actions) {
        super(id, name, actions);
        this.quantity = quantity;
        this.stackable = stackable;
        this.location = location;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return location;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isStackable() {
        return stackable;
    }
}
