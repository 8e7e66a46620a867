package telderen.tasks;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.telderen.LoadedPlugin;

import org.junit.jupiter.api.Test;

class TickTimerTest {
    @Test
    void idleAndTimeoutCountFourTicksFromTheMarks() throws ReflectiveOperationException {
        LoadedPlugin loaded = new LoadedPlugin();
        TickTimer timer = new TickTimer();

        // Mark at tick 10. The idle check holds from tick 14 on, four ticks after the mark.
        loaded.client.tickCount = 10;
        timer.recordMark();
        assertFalse(timer.hasIdleElapsed());
        // The timeout holds on the marking tick, fails two ticks later and holds again at four.
        assertTrue(timer.isTimedOut(), "marked this tick, nothing recorded since tick 0");

        loaded.client.tickCount = 12;
        assertFalse(timer.hasIdleElapsed());
        assertFalse(timer.isTimedOut());

        loaded.client.tickCount = 14;
        assertTrue(timer.hasIdleElapsed());
        assertTrue(timer.isTimedOut());

        // Recording at tick 14 clears both checks again.
        timer.recordLast();
        assertFalse(timer.hasIdleElapsed());
        assertFalse(timer.isTimedOut());
    }
}
