/*
 * Checks TaskManager's ordering, blocking, sleeping, event registration and stop, using four tasks
 * that append their names to the shared list ran. A bare Guice injector builds the tasks, so they
 * need no bindings. The static list and the blockerActs flag are how the test reads and steers
 * them.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Guice;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;

import org.junit.jupiter.api.Test;

class TaskManagerTest {
    static final List<String> ran = new ArrayList<>();
    /**
     * Read by Blocker.run, so the test decides per tick whether the blocking task acts.
     */
    static boolean blockerActs;

    @TaskDesc(name = "Low", priority = 1)
    public static class Low extends Task {
        @Override
        public boolean run() {
            ran.add("Low");
            return true;
        }
    }

    @TaskDesc(name = "High", priority = 5)
    public static class High extends Task {
        @Override
        public boolean run() {
            ran.add("High");
            return false;
        }
    }

    @TaskDesc(name = "Blocker", priority = 5, blocking = true)
    public static class Blocker extends Task {
        @Override
        public boolean run() {
            ran.add("Blocker");
            return blockerActs;
        }
    }

    @TaskDesc(name = "Sleeper", priority = 9, register = true)
    public static class Sleeper extends Task {
        @Override
        public boolean run() {
            ran.add("Sleeper");
            // Sleeping for 2 ticks skips Sleeper in the next two ticks, because isSleeping counts
            // 2 down to 0 before letting it run again.
            sleep(2);
            return false;
        }

        @Subscribe
        public void onChatMessage(ChatMessage message) {
            ran.add(message.getMessage());
        }
    }

    @Test
    void runsByPriorityEndsTheTickAtABlockingTaskSkipsSleepersAndStops() {
        EventBus eventBus = new EventBus();
        TaskManager manager = new TaskManager(eventBus);
        manager.start(Guice.createInjector(), new Class<?>[] {Low.class, High.class, Blocker.class, Sleeper.class});
        assertEquals("Idle", manager.getCurrentTask());

        List<List<String>> ticks = new ArrayList<>();
        for (int tick = 0; tick < 4; tick++) {
            // False only in tick 0, so Low gets to run exactly once.
            blockerActs = tick > 0;
            ran.clear();
            eventBus.post(new GameTick());
            ticks.add(List.copyOf(ran));
            if (tick == 0) {
                assertEquals("Low", manager.getCurrentTask());
            }
        }
        // The sorted order is Sleeper (9), High (5), Blocker (5), Low (1); High precedes Blocker
        // because the sort is stable and High was listed first. In tick 0 Blocker does not act, so
        // Low runs and becomes current. In ticks 1 and 2 Sleeper sleeps and Blocker acts, which
        // ends the tick before Low. In tick 3 Sleeper wakes.
        assertEquals(List.of(
                List.of("Sleeper", "High", "Blocker", "Low"),
                List.of("High", "Blocker"),
                List.of("High", "Blocker"),
                List.of("Sleeper", "High", "Blocker")), ticks);
        assertEquals("Blocker", manager.getCurrentTask());

        ran.clear();
        // Only Sleeper has register = true, so it alone receives the chat message.
        eventBus.post(new ChatMessage("registered"));
        assertEquals(List.of("registered"), ran);

        // After stop, neither the manager nor Sleeper is subscribed, so neither event reaches
        // them, and the current task falls back to Idle.
        manager.stop();
        ran.clear();
        eventBus.post(new GameTick());
        eventBus.post(new ChatMessage("registered"));
        assertTrue(ran.isEmpty());
        assertEquals("Idle", manager.getCurrentTask());
    }
}
