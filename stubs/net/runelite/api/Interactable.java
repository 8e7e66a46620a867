// Stand-in for what the client's entities share: an id, a name, a menu of actions, and interacting through them.
package net.runelite.api;

import java.util.Arrays;
import java.util.function.Predicate;

import net.unethicalite.client.Static;

public abstract class Interactable {
    private final int id;
    private final String name;
    private final String[] actions;

    protected Interactable(int id, String name, String... actions) {
        this.id = id;
        this.name = name;
        this.actions = actions;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean hasAction(String action) {
        return Arrays.asList(actions).contains(action);
    }

    public boolean hasAction(Predicate<String> filter) {
        return Arrays.stream(actions).anyMatch(filter);
    }

    public void interact(String action) {
        // Records the text in the client stub instead of clicking a menu entry, as the client
        // does.
        Static.getClient().actions.add(name + ": " + action);
    }

    public void interact(int index) {
        interact(actions[index]);
    }

    public void interact(Predicate<String> filter) {
        Arrays.stream(actions).filter(filter).findFirst().ifPresent(this::interact);
    }
}
