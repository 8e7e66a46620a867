package gg.normetro.client.plugins.fw;

/**
 * One step of a plug-in, run each game tick by the {@link TaskManager}.
 */
public abstract class Task {
    private int sleepTicks;

    /**
     * @return whether the task acted in this tick
     */
    public abstract boolean run();

    /**
     * Skips the task for the given number of the following game ticks.
     */
    public void sleep(int ticks) {
        sleepTicks = ticks;
    }

    boolean isSleeping() {
        if (sleepTicks > 0) {
            sleepTicks--;
            return true;
        }
        return false;
    }
}
