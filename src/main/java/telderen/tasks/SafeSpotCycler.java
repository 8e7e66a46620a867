package telderen.tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public class SafeSpotCycler
{
    private static int[] constants;

    static
    {
        initConstants();
    }
    public static final int regionCode = constants[0];
    private final static List<RegionPoint> spots;
    private static final RegionPoint anchorPoint;
    private static final RegionPoint homePoint;
    private final static HashMap<RegionPoint, Boolean> safeFlags;

    // constants[0] is the region id; the others are region-local coordinates, the plane, 0/1 flags and -1
    private static void initConstants()
    {
        constants = new int[18];
        constants[0] = 11603;
        constants[1] = 2;
        constants[2] = 1;
        constants[3] = -1;
        constants[4] = 0;
        constants[5] = 47;
        constants[6] = 18;
        constants[7] = 38;
        constants[8] = 12;
        constants[9] = 6;
        constants[10] = 46;
        constants[11] = 16;
        constants[12] = 51;
        constants[13] = 55;
        constants[14] = 15;
        constants[15] = 52;
        constants[16] = 9;
        constants[17] = 42;
    }

    static
    {
        anchorPoint = new RegionPoint(constants[5], constants[6], constants[1], getRegionCode());
        homePoint = new RegionPoint(constants[7], constants[8], constants[1], getRegionCode());
        safeFlags = new HashMap<>();
        spots = new ArrayList<>();
        addSpot(constants[7], constants[8], constants[4] != 0);
        addSpot(constants[7], constants[9], constants[2] != 0);
        addSpot(constants[10], constants[11], constants[4] != 0);
        addSpot(constants[12], constants[11], constants[4] != 0);
        addSpot(constants[13], constants[14], constants[4] != 0);
        addSpot(constants[15], constants[16], constants[4] != 0);
        addSpot(constants[10], constants[16], constants[4] != 0);
        addSpot(constants[17], constants[16], constants[4] != 0);
    }

    private static void addSpot(int x, int y, boolean safe)
    {
        RegionPoint rp = new RegionPoint(x, y, constants[1], getRegionCode());
        spots.add(rp);
        safeFlags.put(rp, safe);
    }

    public WorldPoint getFirstSpot()
    {
        return toNearestWorld(spots.get(constants[4]));
    }

    public static int getRegionCode()
    {
        return regionCode;
    }

    public static boolean isAtHome()
    {
        WorldPoint local = Players.getLocal().getWorldLocation();
        return local.equals(toNearestWorld(homePoint));
    }

    // Maps the region point into the current instance, on the client's plane, closest to the local player
    public static WorldPoint toNearestWorld(RegionPoint rp)
    {
        Client client = Static.getClient();
        Collection<WorldPoint> possible = WorldPoint.toLocalInstance(client, rp.toWorld());
        return possible.stream()
                .filter(wp -> wp.getPlane() == client.getPlane() ? (constants[2] & 1) != 0 : (constants[4] & 1) != 0)
                .min(Comparator.comparingInt(wp -> wp.distanceTo(Players.getLocal())))
                .orElse(null);
    }

    public WorldPoint getNearest()
    {
        WorldPoint pLoc = Players.getLocal().getWorldLocation();
        WorldPoint nearest = null;
        double shortestDist = Double.MAX_VALUE;
        for (RegionPoint spot : spots)
        {
            WorldPoint wp = toNearestWorld(spot);
            double dist = wp.distanceTo2DHypotenuse(pLoc);

            if (dist < shortestDist)
            {
                shortestDist = dist;
                nearest = wp;
            }
        }
        return nearest;
    }

    public RegionPoint getCurrentSpot()
    {
        WorldPoint pLoc = Players.getLocal().getWorldLocation();
        for (RegionPoint spot : spots)
        {
            if (pLoc.equals(toNearestWorld(spot)))
            {
                return spot;
            }
        }
        return pLoc.equals(toNearestWorld(homePoint)) ? homePoint : null;
    }

    public RegionPoint getNextSpot()
    {
        if (isAtHome())
        {
            return spots.get(constants[2]);
        }
        RegionPoint cur = getCurrentSpot();
        int curIndx = spots.indexOf(cur);
        if (curIndx == constants[3])
        {
            return null;
        }
        return spots.get((curIndx + constants[2]) % spots.size());
    }

    public boolean isSafeSpot()
    {
        RegionPoint sp = getCurrentSpot();
        if (sp != null && sp != homePoint)
        {
            return safeFlags.get(sp);
        }
        return constants[4] != 0;
    }

    public RegionPoint getNextAfter(RegionPoint cur)
    {
        int curIndx = spots.indexOf(cur);
        if (curIndx == constants[3])
        {
            return null;
        }
        return spots.get((curIndx + constants[2]) % spots.size());
    }

    public WorldPoint getHomeSpot()
    {
        return toNearestWorld(homePoint);
    }

    public WorldPoint getAnchorSpot()
    {
        return toNearestWorld(anchorPoint);
    }
}
