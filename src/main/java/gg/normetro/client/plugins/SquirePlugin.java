/*
 * Base for plug-ins built from tasks. startUp hands the plug-in's injector and task classes to the
 * injected TaskManager before calling onStart, and shutDown calls onStop before stopping the
 * manager. The paint flag is only stored here; SquireTelderenTest shows the info box rendering
 * nothing once it is set.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;

import net.runelite.client.plugins.Plugin;

/**
 * A plug-in made of tasks: starting it runs {@link #tasks()} each game tick through its {@link TaskManager}.
 */
public abstract class SquirePlugin extends Plugin {
    @Inject
    private TaskManager manager;

    private boolean paintDisabled;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    protected void startUp() {
        manager.start(getInjector(), tasks());
        onStart();
    }

    @Override
    protected void shutDown() {
        onStop();
        manager.stop();
    }

    public TaskManager getManager() {
        return manager;
    }

    public void forceStop() {
        // A task may call this mid-tick; TaskManager sees its list emptied after run returns and
        // ends the tick there.
        shutDown();
    }

    public boolean isPaintDisabled() {
        return paintDisabled;
    }

    public void setPaintDisabled(boolean paintDisabled) {
        this.paintDisabled = paintDisabled;
    }
}
