// Stand-in for the client's rectangle of world tiles on one plane.
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;

public class WorldArea {
    private final WorldPoint corner;
    private final int width;
    private final int height;

    public WorldArea(WorldPoint corner, int width, int height) {
        this.corner = corner;
        this.width = width;
        this.height = height;
    }

    public boolean contains(WorldPoint point) {
        return point.getPlane() == corner.getPlane()
                && point.getX() >= corner.getX() && point.getX() < corner.getX() + width
                && point.getY() >= corner.getY() && point.getY() < corner.getY() + height;
    }

    public List<WorldPoint> toWorldPointList() {
        List<WorldPoint> points = new ArrayList<>();
        for (int dx = 0; dx < width; dx++) {
            for (int dy = 0; dy < height; dy++) {
                points.add(corner.dx(dx).dy(dy));
            }
        }
        return points;
    }

    public WorldPoint getCenter() {
        return corner.dx(width / 2).dy(height / 2);
    }
}
