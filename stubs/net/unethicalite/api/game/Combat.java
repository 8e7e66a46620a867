// Stand-in for the scripting API's combat state, read from the stand-in client.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Combat {
    public static int getCurrentHealth() {
        return Static.getClient().health;
    }

    public static int getMissingHealth() {
        return Static.getClient().maxHealth - Static.getClient().health;
    }

    public static boolean isPoisoned() {
        return Static.getClient().poisoned;
    }

    public static boolean isVenomed() {
        return Static.getClient().venomed;
    }

    public static boolean isSpecEnabled() {
        return Static.getClient().specEnabled;
    }
}
