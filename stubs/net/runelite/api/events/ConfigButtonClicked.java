// Stand-in for the client's event of a button clicked in a plug-in's config panel.
package net.runelite.api.events;

public class ConfigButtonClicked {
    private final String group;
    private final String key;

    public ConfigButtonClicked(String group, String key) {
        this.group = group;
        this.key = key;
    }

    public String getGroup() {
        return group;
    }

    public String getKey() {
        return key;
    }
}
