// Stand-in for the game client: the one game world that the host sets up, and the actions the plug-in took in it.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.unethicalite.api.magic.Spell;

public class Client {
    public int tickCount;
    public int plane;
    public int[] mapRegions = new int[0];
    public final Map<Integer, Integer> varbits = new HashMap<>();
    public Player localPlayer;
    public final List<NPC> npcs = new ArrayList<>();
    public final List<TileObject> objects = new ArrayList<>();
    public final List<TileItem> groundItems = new ArrayList<>();
    public final List<Item> inventory = new ArrayList<>();
    public final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
    public final Set<Prayer> prayers = EnumSet.noneOf(Prayer.class);
    public boolean runEnabled;
    public int runEnergy = 100;
    public boolean staminaBoosted;
    public int health = 99;
    public int maxHealth = 99;
    public boolean poisoned;
    public boolean venomed;
    public boolean specEnabled;
    public final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
    public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
    public final List<World> worlds = new ArrayList<>();
    public World world;
    public final Set<Spell> castable = new HashSet<>();
    /** What the plug-in did, in order: interactions, walks, casts, prayer clicks, world hops, run toggles. */
    public final List<String> actions = new ArrayList<>();

    public int getTickCount() {
        return tickCount;
    }

    public int getPlane() {
        return plane;
    }

    public int[] getMapRegions() {
        return mapRegions;
    }

    public int getVarbitValue(int varbit) {
        return varbits.getOrDefault(varbit, 0);
    }
}
