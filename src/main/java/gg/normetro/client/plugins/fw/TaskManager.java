package gg.normetro.client.plugins.fw;

import com.google.inject.Inject;
import com.google.inject.Injector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;

/**
 * Runs a plug-in's tasks each game tick, highest priority first.
 */
public class TaskManager {
    private final EventBus eventBus;
    private final List<Task> tasks = new ArrayList<>();
    private final List<Task> registered = new ArrayList<>();
    private Task currentTask;

    @Inject
    public TaskManager(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * Takes one instance of each task class from the injector, registers those that ask for it on the event bus,
     * orders them by priority (ties keep the given order) and starts running them on each game tick.
     */
    public void start(Injector injector, Class<?>[] taskClasses) {
        for (Class<?> taskClass : taskClasses) {
            Task task = (Task) injector.getInstance(taskClass);
            if (describe(task).register()) {
                eventBus.register(task);
                registered.add(task);
            }
            tasks.add(task);
        }
        tasks.sort(Comparator.comparingInt((Task task) -> describe(task).priority()).reversed());
        eventBus.register(this);
    }

    public void stop() {
        eventBus.unregister(this);
        registered.forEach(eventBus::unregister);
        registered.clear();
        tasks.clear();
        currentTask = null;
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        for (Task task : List.copyOf(tasks)) {
            if (task.isSleeping()) {
                continue;
            }

            boolean acted = task.run();
            if (tasks.isEmpty()) {
                return; // the task stopped the plug-in
            }

            if (acted) {
                currentTask = task;
                if (describe(task).blocking()) {
                    return;
                }
            }
        }
    }

    public String getCurrentTask() {
        return currentTask == null ? "Idle" : describe(currentTask).name();
    }

    public List<Task> getTasks() {
        return Collections.unmodifiableList(tasks);
    }

    private static TaskDesc describe(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
