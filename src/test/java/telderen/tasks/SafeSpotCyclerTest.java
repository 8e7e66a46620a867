package telderen.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.telderen.LoadedPlugin;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;

import org.junit.jupiter.api.Test;

/**
 * Moves the player over the cycler's spots and checks, at each tile, the spot that getNextSpot
 * answers next and whether the tile counts as safe.
 */
class SafeSpotCyclerTest {
    /**
     * getNextSpot answers region points, so the expected spots are built the same way, on plane 2
     * of region 11603.
     */
    private static RegionPoint spot(int x, int y) {
        return new RegionPoint(x, y, 2, 11603);
    }

    @Test
    void cyclesThroughTheSpotsKnowsTheSafeOneAndFindsTheNearest() throws ReflectiveOperationException {
        LoadedPlugin loaded = new LoadedPlugin();
        SafeSpotCycler cycler = new SafeSpotCycler();

        assertEquals(spot(38, 6), cycler.getNextSpot(), "from home");
        assertFalse(cycler.isSafeSpot());

        // moveTo takes the same region-local x and y as the spots, so this puts the player on (38,
        // 6).
        loaded.moveTo(38, 6);
        assertEquals(spot(46, 16), cycler.getNextSpot());
        // Of the three spots visited, only (38, 6) counts as the safe one.
        assertTrue(cycler.isSafeSpot());

        loaded.moveTo(42, 9);
        assertEquals(spot(38, 12), cycler.getNextSpot(), "wraps after the last spot");
        assertFalse(cycler.isSafeSpot());

        // (41, 10) is next to (42, 9) but on no spot, so there is no next spot.
        loaded.moveTo(41, 10);
        assertNull(cycler.getNextSpot(), "off every spot");
        assertFalse(cycler.isSafeSpot());
        // getNearest answers a WorldPoint, not a RegionPoint, so the expected tile is in world
        // coordinates.
        assertEquals(new WorldPoint(2922, 5321, 2), cycler.getNearest());
    }
}
