// Stand-in for the client's plug-in manager: loads a plug-in into a child injector, starts and stops it.
package net.runelite.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import net.runelite.client.eventbus.EventBus;

public class PluginManager {
    private final Injector injector;
    private final EventBus eventBus;

    @Inject
    public PluginManager(Injector injector, EventBus eventBus) {
        this.injector = injector;
        this.eventBus = eventBus;
    }

    /** Binds the plug-in class to a new instance and installs the plug-in as a module; the instance is injected. */
    public <T extends Plugin> T loadPlugin(Class<T> type) throws ReflectiveOperationException {
        T plugin = type.getDeclaredConstructor().newInstance();
        plugin.injector = injector.createChildInjector(binder -> {
            binder.bind(type).toInstance(plugin);
            binder.install(plugin);
        });
        return plugin;
    }

    public void startPlugin(Plugin plugin) {
        plugin.startUp();
        eventBus.register(plugin);
    }

    public void stopPlugin(Plugin plugin) {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}
