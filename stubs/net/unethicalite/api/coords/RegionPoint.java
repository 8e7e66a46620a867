// Stand-in for the scripting API's tile given by map region and region-local coordinates.
package net.unethicalite.api.coords;

import java.util.Objects;

import net.runelite.api.coords.WorldPoint;

public final class RegionPoint {
    private final int x;
    private final int y;
    private final int plane;
    private final int region;

    public RegionPoint(int x, int y, int plane, int region) {
        this.x = x;
        this.y = y;
        this.plane = plane;
        this.region = region;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public WorldPoint toWorld() {
        return new WorldPoint(((region >> 8) << 6) + x, ((region & 0xff) << 6) + y, plane);
    }

    public static RegionPoint fromWorld(WorldPoint point) {
        int region = (point.getX() >> 6) << 8 | (point.getY() >> 6);
        return new RegionPoint(point.getX() & 63, point.getY() & 63, point.getPlane(), region);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RegionPoint)) {
            return false;
        }
        RegionPoint other = (RegionPoint) o;
        return x == other.x && y == other.y && plane == other.plane && region == other.region;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, plane, region);
    }
}
