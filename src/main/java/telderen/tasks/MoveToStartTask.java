package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Moving to starting tile")
public class MoveToStartTask extends Task {
    static {
        initConstants();
    }

    @Inject
    public MoveToStartTask(final NpcMonitor context, final SafeSpotCycler tileSource) {
        this.context = context;
        this.tileSource = tileSource;
    }

    private final NpcMonitor context;
    private final SafeSpotCycler tileSource;
    @Override
    public boolean run() {
        if(!context.isPlayerInArea()) return CONSTANTS[0] != 0;

        NpcAnimationCheck target = context.getTarget();
        if(!isNull(target) && target.isDeadOrAnimating()) return CONSTANTS[0] != 0;

        if(context.hasActiveTarget()) return CONSTANTS[0] != 0;


        if(context.hasNearbyLivingNpc() && context.getTicksRemaining() > MIN_TICKS_TO_WALK) return CONSTANTS[0] != 0;

        Player player = Players.getLocal();
        if(player.isMoving()) return CONSTANTS[0] != 0;

        WorldPoint worldPoint = tileSource.getHomeSpot();
        if(player.getWorldLocation().equals(worldPoint)) return CONSTANTS[0] != 0;

        Movement.walkTo(worldPoint);
        return CONSTANTS[2] != 0;
    }

    private static int[] CONSTANTS;

    final static int MIN_TICKS_TO_WALK = 10;

    private static void initConstants() {
        CONSTANTS = new int[3];
        CONSTANTS[0] = 0;
        CONSTANTS[1] = 10;
        CONSTANTS[2] = 1;
    }

    private static boolean isNull(final Object o) { return null == o; }

}
