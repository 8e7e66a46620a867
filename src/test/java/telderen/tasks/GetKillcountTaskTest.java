/*
 * Tests GetKillcountTask with the player on region tile (29, 41). With no follower near, it hops
 * worlds. It acts only while the count in varbit 3976 is below a required value, and that value is
 * chosen by which other varbit is set to 2.
 */
package telderen.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.telderen.LoadedPlugin;

import java.util.List;
import java.util.Map;

import net.runelite.api.World;

import org.junit.jupiter.api.Test;

class GetKillcountTaskTest {
    @Test
    void withNoFollowerNearTheKillcountTileHopsToANormalMembersWorld() throws ReflectiveOperationException {
        LoadedPlugin loaded = new LoadedPlugin();
        GetKillcountTask task = loaded.task(GetKillcountTask.class);
        loaded.moveTo(29, 41);
        // Only world 303 has both constructor flags true, and it is the one the task hops to.
        loaded.client.worlds.addAll(List.of(new World(301, false, true), new World(302, true, false), new World(303, true, true)));

        assertTrue(task.run());
        assertEquals(List.of("Hop to world 303"), loaded.client.actions);
        assertEquals(303, loaded.client.world.getId());
    }

    @Test
    void requiredKillcountFollowsTheFirstVarbitSetToTwo() throws ReflectiveOperationException {
        LoadedPlugin loaded = new LoadedPlugin();
        GetKillcountTask task = loaded.task(GetKillcountTask.class);
        loaded.moveTo(29, 41);
        loaded.client.worlds.add(new World(303, true, true));
        // Each key is the varbit set to 2 in one round; key 0 stands for none of 12865 to 12868
        // being 2, which requires 40.
        Map<Integer, Integer> required = Map.of(12868, 15, 12867, 25, 12866, 30, 12865, 35, 0, 40);

        required.forEach((varbit, count) -> {
            // Clearing first leaves exactly one varbit at 2 in each round.
            loaded.client.varbits.clear();
            loaded.client.varbits.put(varbit, 2);
            loaded.client.varbits.put(3976, count - 1);
            // One below the required count the task acts; at the count it does nothing.
            assertTrue(task.run(), "below " + count);
            loaded.client.varbits.put(3976, count);
            assertFalse(task.run(), "at " + count);
        });
    }
}
