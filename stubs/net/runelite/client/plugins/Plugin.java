// Stand-in for the client's plug-in base: a Guice module of its own, with the injector the client made for it.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    Injector injector;

    @Override
    public void configure(Binder binder) {
    }

    protected void startUp() {
    }

    protected void shutDown() {
    }

    public final Injector getInjector() {
        return injector;
    }
}
