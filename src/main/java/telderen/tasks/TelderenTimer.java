package telderen.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Client;

/**
 * Keeps the tick at which K'ril and the minions come back; runs first and never takes a tick from the others.
 */
@Singleton
@TaskDesc(name = "Timing minion delay", priority = 1000)
public class TelderenTimer extends Task {

    private final NpcMonitor context;
    private final Client client;

    private int endTick;

    @Inject
    public TelderenTimer(NpcMonitor context, Client client) {
        this.context = context;
        this.client = client;
    }

    @Override
    public boolean run() {
        int ticksRemaining = context.getTicksRemaining();
        if (ticksRemaining >= 0) {
            endTick = client.getTickCount() + ticksRemaining;
        }
        return false;
    }

    public int getEndTick() {
        return endTick;
    }
}
