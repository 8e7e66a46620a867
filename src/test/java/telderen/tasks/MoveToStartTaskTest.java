/*
 * Checks that MoveToStartTask walks to the home tile from region tile (45, 10) and does nothing
 * once the player is on it.
 */
package telderen.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.telderen.LoadedPlugin;

import java.util.List;

import org.junit.jupiter.api.Test;

class MoveToStartTaskTest {
    @Test
    void walksToTheHomeTileUntilThere() throws ReflectiveOperationException {
        LoadedPlugin loaded = new LoadedPlugin();
        MoveToStartTask task = loaded.task(MoveToStartTask.class);
        loaded.moveTo(45, 10);

        assertTrue(task.run());
        assertEquals(List.of("Walk to (2918, 5324, 2)"), loaded.client.actions);

        // Region 11603 starts at world (2880, 5312), so region tile (38, 12) is world (2918,
        // 5324), the home tile itself.
        loaded.moveTo(38, 12);
        assertFalse(task.run());
    }
}
