// Stand-in for the client's world tile: x, y and plane.
package net.runelite.api.coords;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

import net.runelite.api.Client;
import net.runelite.api.Locatable;

public final class WorldPoint implements Locatable {
    private final int x;
    private final int y;
    private final int plane;

    public WorldPoint(int x, int y, int plane) {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getPlane() {
        return plane;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return this;
    }

    public WorldPoint dx(int dx) {
        return new WorldPoint(x + dx, y, plane);
    }

    public WorldPoint dy(int dy) {
        return new WorldPoint(x, y + dy, plane);
    }

    /** Chebyshev distance on one plane; Integer.MAX_VALUE across planes. */
    public int distanceTo(WorldPoint other) {
        if (plane != other.plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }

    public double distanceTo2DHypotenuse(WorldPoint other) {
        return Math.hypot(x - other.x, y - other.y);
    }

    public double distanceToHypotenuse(WorldPoint other) {
        return plane != other.plane ? Integer.MAX_VALUE : distanceTo2DHypotenuse(other);
    }

    /** The stand-in has no instances: a point is only itself. */
    public static Collection<WorldPoint> toLocalInstance(Client client, WorldPoint point) {
        return Collections.singletonList(point);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WorldPoint)) {
            return false;
        }
        WorldPoint other = (WorldPoint) o;
        return x == other.x && y == other.y && plane == other.plane;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, plane);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + plane + ")";
    }
}
