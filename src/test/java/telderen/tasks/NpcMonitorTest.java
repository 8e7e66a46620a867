/*
 * Checks NpcMonitor.isInArea against the room's bounds in region 11603, and that it is false once
 * the client's loaded regions no longer include 11603.
 */
package telderen.tasks;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.telderen.LoadedPlugin;

import net.unethicalite.api.coords.RegionPoint;

import org.junit.jupiter.api.Test;

class NpcMonitorTest {
    @Test
    void areaIsTheRoomsBoundsWhileTheClientIsInKrilsRegion() throws ReflectiveOperationException {
        LoadedPlugin loaded = new LoadedPlugin();
        NpcMonitor monitor = new NpcMonitor(loaded.client);

        // (35, 4) and (60, 20) lie inside; x 34 and y 21 each fall just outside the bounds.
        assertTrue(monitor.isInArea(new RegionPoint(35, 4, 2, 11603).toWorld()));
        assertTrue(monitor.isInArea(new RegionPoint(60, 20, 2, 11603).toWorld()));
        assertFalse(monitor.isInArea(new RegionPoint(34, 10, 2, 11603).toWorld()));
        assertFalse(monitor.isInArea(new RegionPoint(40, 21, 2, 11603).toWorld()));

        // The same region point, inside the bounds, is rejected once the client's only loaded
        // region is 11602.
        loaded.client.mapRegions = new int[] {11602};
        assertFalse(monitor.isInArea(new RegionPoint(40, 10, 2, 11603).toWorld()));
    }
}
