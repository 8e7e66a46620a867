/*
 * Tests the started plug-in as a whole: the task order TaskManager builds, which objects are
 * subscribed on the event bus, and the overlay that is added, plus that stopping empties all
 * three. A second test ticks once and renders the first overlay, then checks its six lines against
 * the world from TelderenExample.createWorld. It also moves the player out of the room and
 * disables paint.
 */
package gg.normetro.telderen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.telderen.overlay.TelderenInfoBox;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;

import org.junit.jupiter.api.Test;

import telderen.tasks.NextTileTask;
import telderen.tasks.NpcMonitor;
import telderen.tasks.PrayerTracker;

class SquireTelderenTest {
    /**
     * JUnit creates a new test-class instance per test method, so each test gets its own freshly
     * started plug-in.
     */
    private final LoadedPlugin loaded = new LoadedPlugin();
    private final OverlayManager overlayManager = loaded.clientInjector.getInstance(OverlayManager.class);

    SquireTelderenTest() throws ReflectiveOperationException {
    }

    @Test
    void startJoinsTasksSubscribersAndOverlayAndStopUndoesThem() {
        List<String> order = loaded.plugin.getManager().getTasks().stream()
                .map(task -> task.getClass().getSimpleName())
                .collect(Collectors.toList());
        // The list is in descending TaskDesc priority, with ties kept in the plug-in's listing
        // order; TelderenTimer leads with priority 1000.
        assertEquals(List.of("TelderenTimer", "TeleportOutTask", "RangedGearTask", "FlickPrayersTask", "TelderenTask",
                "AttackZamorakTask", "NextTileTask", "DrinkStaminaTask", "EatFoodTask", "DrinkPoisonCureTask", "LootTask",
                "GetKillcountTask", "MoveToStartTask", "DrinkRangePotionTask", "MageGearTask", "BloodBarrageRestTask",
                "LastMinionRangedTask", "StuckTileRecoveryTask"), order);

        Set<Object> subscribers = loaded.eventBus.subscribers;
        // Identity containment of the instance fetched from the plug-in's injector only holds if
        // that injector hands out one shared NpcMonitor, and likewise one PrayerTracker.
        assertTrue(subscribers.contains(loaded.plugin.getInjector().getInstance(NpcMonitor.class)));
        assertTrue(subscribers.contains(loaded.plugin.getInjector().getInstance(PrayerTracker.class)));
        assertTrue(subscribers.contains(loaded.task(NextTileTask.class)));
        assertTrue(subscribers.contains(loaded.plugin));
        assertTrue(overlayManager.getOverlays().get(0) instanceof TelderenInfoBox);

        loaded.pluginManager.stopPlugin(loaded.plugin);

        assertTrue(loaded.plugin.getManager().getTasks().isEmpty());
        // Every object the plug-in subscribed, including the plug-in itself, must be unregistered
        // by stop for this set to be empty.
        assertTrue(subscribers.isEmpty());
        assertTrue(overlayManager.getOverlays().isEmpty());
    }

    @Test
    void infoBoxShowsMonitorTimerAndCurrentTaskUnlessPaintIsDisabled() {
        loaded.tick();
        OverlayPanel infoBox = (OverlayPanel) overlayManager.getOverlays().get(0);
        Graphics2D graphics = new BufferedImage(400, 200, BufferedImage.TYPE_INT_ARGB).createGraphics();

        assertNotNull(infoBox.render(graphics));
        assertNotNull(infoBox.render(graphics));

        List<String> lines = infoBox.getLines();
        assertEquals(6, lines.size());
        assertTrue(lines.get(1).endsWith(" false"), "K'ril alive");
        assertTrue(lines.get(2).endsWith(" true"), "in the room");
        assertTrue(lines.get(3).endsWith(" 0"), "kills");
        assertTrue(lines.get(4).endsWith(" 0"), "minion delay");
        assertTrue(lines.get(5).endsWith(" " + loaded.plugin.getManager().getCurrentTask()));

        // Region-local x 10 is below the room's lowest x of 35 checked in NpcMonitorTest, so the
        // player is now outside the room.
        loaded.moveTo(10, 10);
        infoBox.render(graphics);
        assertTrue(infoBox.getLines().get(2).endsWith(" false"), "out of the room");

        loaded.plugin.setPaintDisabled(true);
        // With paint disabled the info box renders nothing and returns null.
        assertNull(infoBox.render(graphics));
    }
}
