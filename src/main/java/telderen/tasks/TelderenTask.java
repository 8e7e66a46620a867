/*
 * Task that places the item with id CANNON_BASE. It acts only when the player is in the room,
 * NpcMonitor reports no nearby object and no active target, and the item is in the inventory. On
 * the anchor tile from SafeSpotCycler it uses the item; anywhere else it walks there first.
 * Because it is blocking at priority 11, acting ends the tick for every lower task.
 */
package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Setting up cannon base", priority = 11, blocking = true)
public class TelderenTask extends Task {

    static final int CANNON_BASE = 6;

    private final NpcMonitor context;
    private final SafeSpotCycler navigation;

    @Inject
    public TelderenTask(NpcMonitor context, SafeSpotCycler navigation) {
        this.context = context;
        this.navigation = navigation;
    }

    @Override
    public boolean run() {
        if (!context.isPlayerInArea()) return false;
        if (context.hasNearbyObject()) return false;
        if (context.hasActiveTarget()) return false;

        Item cannonBase = Inventory.getFirst(item -> item.getId() == CANNON_BASE);
        if (cannonBase == null) return false;

        Player player = Players.getLocal();
        WorldPoint anchor = navigation.getAnchorSpot();
        if (player.getWorldLocation().equals(anchor)) {
            cannonBase.interact(0);
            return true;
        }

        // Returning false while already moving lets lower tasks have the tick instead of reissuing
        // the walk.
        if (player.isMoving()) return false;

        // Returning true after starting the walk ends this tick because the task is blocking.
        Movement.walkTo(anchor);
        return true;
    }
}
