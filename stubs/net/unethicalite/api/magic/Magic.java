// Stand-in for the scripting API's spell casting: records the cast on the stand-in client.
package net.unethicalite.api.magic;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class Magic {
    public static void cast(Spell spell) {
        Static.getClient().actions.add("Cast " + spell);
    }

    public static void cast(Spell spell, NPC target) {
        Static.getClient().actions.add("Cast " + spell + " on " + target.getName());
    }
}
