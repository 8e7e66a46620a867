// Stand-in for the client's actor: a player or an NPC in the world.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public abstract class Actor extends Interactable implements Locatable {
    public WorldPoint location;
    public int animation = -1;
    public Actor interacting;
    public boolean dead;

    protected Actor(int id, String name, WorldPoint location, String... actions) {
        super(id, name, actions);
        this.location = location;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return location;
    }

    public int getAnimation() {
        return animation;
    }

    public Actor getInteracting() {
        return interacting;
    }

    public boolean isDead() {
        return dead;
    }
}
