package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Recovering from getting stuck on a tile")
public class StuckTileRecoveryTask extends Task {

    private final NpcMonitor context;
    private final SafeSpotCycler navigation;

    @Inject
    public StuckTileRecoveryTask(NpcMonitor context, SafeSpotCycler navigation) {
        this.context = context;
        this.navigation = navigation;
    }

    @Override
    public boolean run() {

        if (!context.isPlayerInArea()) return false;
        if (!context.hasNearbyObject()) return false;
        if (!context.hasActiveTarget()) return false;

        if (navigation.getCurrentSpot() == null) {
            if (!Players.getLocal().isMoving()) {
                WorldPoint point = navigation.getNearest();

                if (point == null) return false;
                Movement.walkTo(point);

                return true;
            }
        }

        return false;
    }
}
