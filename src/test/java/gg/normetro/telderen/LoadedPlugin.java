/*
 * Test fixture that builds the example's world and injector around a recording event bus, then
 * loads and starts the plug-in as the example does. Tests reach the running task instances through
 * task, change config and the player's position, and advance time with tick. RecordingEventBus
 * keeps an identity set of current subscribers, so tests can check what starting registered and
 * what stopping removed.
 */
package gg.normetro.telderen;

import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.telderen.example.TelderenExample;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.runelite.api.Client;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.unethicalite.api.coords.RegionPoint;

/**
 * The plug-in loaded and started as the example does it, in the example's world (the player on the home tile).
 */
public class LoadedPlugin {
    /**
     * Field initializers run in declaration order before the constructor body, so the client, bus,
     * injector and pluginManager all exist when loadPlugin runs.
     */
    public final Client client = TelderenExample.createWorld();
    public final RecordingEventBus eventBus = new RecordingEventBus();
    public final Injector clientInjector = TelderenExample.createInjector(client, eventBus);
    public final PluginManager pluginManager = clientInjector.getInstance(PluginManager.class);
    public final SquireTelderen plugin;

    public LoadedPlugin() throws ReflectiveOperationException {
        plugin = pluginManager.loadPlugin(SquireTelderen.class);
        pluginManager.startPlugin(plugin);
    }

    /** The instance of that task that the plug-in's task manager runs. */
    public <T extends Task> T task(Class<T> type) {
        // Looks the task up in the manager's list because a fresh instance from the injector need
        // not be the object that runs; orElseThrow fails if no such task is loaded, including
        // after stop.
        return type.cast(plugin.getManager().getTasks().stream().filter(type::isInstance).findFirst().orElseThrow());
    }

    public void setConfig(String key, Object value) {
        clientInjector.getInstance(ConfigManager.class).setConfiguration("squiretelderen", key, value);
    }

    /** Puts the player on a tile of K'ril's region, by region-local coordinates. */
    public void moveTo(int x, int y) {
        // Converts region-local coordinates on plane 2 of region 11603 to a world tile and sets
        // the player's location directly.
        client.localPlayer.location = new RegionPoint(x, y, 2, 11603).toWorld();
    }

    public void tick() {
        // Raising the count before posting lets tasks that read getTickCount during this tick see
        // the new tick.
        client.tickCount++;
        eventBus.post(new GameTick());
    }

    public static class RecordingEventBus extends EventBus {
        /**
         * Identity-based, so each registered object is tracked as itself even if its class
         * overrides equals, and the set is empty only when every registered object has been
         * unregistered.
         */
        public final Set<Object> subscribers = Collections.newSetFromMap(new IdentityHashMap<>());

        @Override
        public void register(Object subscriber) {
            subscribers.add(subscriber);
            super.register(subscriber);
        }

        @Override
        public void unregister(Object subscriber) {
            subscribers.remove(subscriber);
            super.unregister(subscriber);
        }
    }
}
