package telderen.tasks;

import com.google.inject.Singleton;

import net.unethicalite.client.Static;

@Singleton
public class TickTimer
{
    private static int[] constants;

    static
    {
        initConstants();
    }

    private int markedTick;

    private int lastRecordedTick;

    private int getCurrentTick()
    {
        return Static.getClient().getTickCount();
    }

    public void recordMark()
    {
        markedTick = getCurrentTick();
    }

    public void recordLast()
    {
        lastRecordedTick = getCurrentTick();
    }

    public boolean hasIdleElapsed()
    {
        int idleTicks = getCurrentTick() - Math.max(markedTick, lastRecordedTick);
        if (idleTicks >= constants[0])
        {
            return constants[1] != 0;
        }
        else
        {
            return constants[2] != 0;
        }
    }

    public boolean isTimedOut()
    {
        int ticks = getCurrentTick() - markedTick;
        int idle = getCurrentTick() - lastRecordedTick;
        if (idle >= constants[0] && (ticks == 0 || ticks >= constants[0]))
        {
            return constants[1] != 0;
        }
        else
        {
            return constants[2] != 0;
        }
    }

    private static void initConstants()
    {
        constants = new int[3];
        constants[0] = 4;
        constants[1] = 1;
        constants[2] = 0;
    }
}
