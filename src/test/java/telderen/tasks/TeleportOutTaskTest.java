package telderen.tasks;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.telderen.LoadedPlugin;

import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.Test;

class TeleportOutTaskTest {
    @Test
    void withNothingLeftCastsHouseTeleportInTheRoomAndStopsThePluginOutside() throws ReflectiveOperationException {
        LoadedPlugin loaded = new LoadedPlugin();
        // With the altar teleport turned on and nothing left to do, the first tick casts the house
        // teleport.
        loaded.setConfig("altarTeleport", "true");

        loaded.tick();

        assertEquals(List.of("Cast TELEPORT_TO_HOUSE"), loaded.client.actions);
        assertEquals("Teleporting out", loaded.plugin.getManager().getCurrentTask());

        // (29, 41) is outside the room, so the next tick stops the plug-in.
        loaded.moveTo(29, 41);
        TaskManager manager = loaded.plugin.getManager();
        // The tick stops the plug-in from inside its own handler and still must not throw.
        assertDoesNotThrow(() -> manager.onGameTick(new GameTick()));

        // Stopping leaves no tasks and takes the plug-in's overlay off the screen.
        assertTrue(manager.getTasks().isEmpty());
        assertTrue(loaded.clientInjector.getInstance(OverlayManager.class).getOverlays().isEmpty());
    }
}
