package telderen.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.telderen.LoadedPlugin;

import java.util.List;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class TelderenTaskTest {
    /**
     * run() answers true on a call where it acted and false when it had nothing to do.
     */
    @Test
    void walksToTheAnchorTileAndSetsUpTheCannonBaseThereUnlessOneStands() throws ReflectiveOperationException {
        LoadedPlugin loaded = new LoadedPlugin();
        TelderenTask task = loaded.task(TelderenTask.class);
        WorldPoint anchor = new WorldPoint(2927, 5330, 2);
        // The base needs its Set-up action, because the task interacts with that action by name.
        loaded.client.inventory.add(new Item(6, "Cannon base", 1, "Set-up", "Drop"));

        assertTrue(task.run());
        // Away from the anchor, the task only walks there and does not set anything up.
        assertEquals(List.of("Walk to " + anchor), loaded.client.actions);

        // Once the player reaches the anchor, the task sets the base up instead of walking.
        loaded.moveTo(47, 18);
        loaded.client.actions.clear();
        assertTrue(task.run());
        assertEquals(List.of("Cannon base: Set-up"), loaded.client.actions);

        // A base already standing on the anchor leaves the task idle, even with a base still in
        // the inventory.
        loaded.client.objects.add(new TileObject(7, "Cannon base", anchor));
        loaded.client.actions.clear();
        assertFalse(task.run());
        assertTrue(loaded.client.actions.isEmpty());
    }
}
