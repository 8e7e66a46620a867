// Stand-in for the client's config value that holds one selected entry of a stored list.
package net.runelite.client.config;

public class ConfigStorageBox<T> {
    private final T selected;

    public ConfigStorageBox(T selected) {
        this.selected = selected;
    }

    /** The selected entry, or null when none is selected or it is not of that type. */
    public T selected(Class<T> type) {
        return type.isInstance(selected) ? type.cast(selected) : null;
    }
}
