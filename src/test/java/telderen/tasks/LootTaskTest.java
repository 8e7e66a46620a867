/*
 * Checks that LootTask makes room for ground loot by dropping the cheapest valued item, but never
 * drops a large stack. The inventory is filled to 28 items with 26 sharks, one single item and a
 * stack of 200000. The despawn event starts the minion delay, under which looting applies.
 */
package telderen.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.telderen.LoadedPlugin;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.NpcDespawned;

import org.junit.jupiter.api.Test;

class LootTaskTest {
    @Test
    void dropsTheCheapestValuedItemForBetterLootButNeverALargeStack() throws ReflectiveOperationException {
        LoadedPlugin loaded = new LoadedPlugin();
        Client client = loaded.client;
        LootTask task = loaded.task(LootTask.class);
        WorldPoint here = client.localPlayer.location;
        // The encrypted names decode to "" here: this despawn starts the minion delay, and "" is a valued item name
        loaded.eventBus.post(new NpcDespawned(new NPC(1, "", here, 1)));
        for (int i = 0; i < 26; i++) {
            client.inventory.add(new Item(385, "Shark", 1));
        }
        Item single = new Item(2, "", 1);
        client.inventory.add(single);
        client.inventory.add(new Item(3, "", 200_000));
        client.groundItems.add(new TileItem(4, "", 5, false, here));

        // ItemValueFinder ranks the single item as cheapest rather than the 200000 stack.
        assertSame(single, loaded.plugin.getInjector().getInstance(ItemValueFinder.class).findCheapestItem().orElseThrow());
        assertTrue(task.run());
        // Two actions: dropping the single item, then taking the ground item.
        assertEquals(2, client.actions.size(), "drops the single item and takes the loot");

        client.inventory.remove(single);
        // Now the large stack is the only valued inventory item, so the task neither drops nor
        // loots, returning false with no actions.
        client.inventory.add(new Item(385, "Shark", 1));
        client.actions.clear();
        assertFalse(task.run());
        assertTrue(client.actions.isEmpty());
    }
}
