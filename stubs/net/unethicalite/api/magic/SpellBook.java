// Stand-in for the scripting API's spell books, with the spells the plug-in casts.
package net.unethicalite.api.magic;

public class SpellBook {
    public enum Standard implements Spell {
        TELEPORT_TO_HOUSE
    }

    public enum Ancient implements Spell {
        BLOOD_BURST,
        BLOOD_BARRAGE
    }
}
