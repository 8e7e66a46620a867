package telderen.tasks;

import net.runelite.api.NPC;

public class NpcAnimationCheck
{
    public static final int NO_ANIMATION;
    private static int[] constants;

    static
    {
        initConstants();
        NO_ANIMATION = constants[0];
    }

    private final NPC npc;

    public NpcAnimationCheck(NPC n)
    {
        npc = n;
    }

    public NPC getNpc()
    {
        return npc;
    }

    private static void initConstants()
    {
        constants = new int[3];
        constants[0] = 6949;
        constants[1] = 1;
        constants[2] = 0;
    }

    public boolean isDeadOrAnimating()
    {
        return npc != null && (npc.isDead() == (constants[1] != 0) || npc.getAnimation() == NO_ANIMATION) ? constants[1] != 0 : constants[2] != 0;
    }

    public boolean isAnimating()
    {
        return npc != null && npc.isDead() == (constants[2] != 0) && npc.getAnimation() != NO_ANIMATION ? constants[1] != 0 : constants[2] != 0;
    }
}
