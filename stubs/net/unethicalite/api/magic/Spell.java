// Stand-in for the scripting API's spell: castable when the stand-in client's world says so.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public interface Spell {
    default boolean canCast() {
        return Static.getClient().castable.contains(this);
    }
}
