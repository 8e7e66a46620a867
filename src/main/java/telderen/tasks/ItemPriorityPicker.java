package telderen.tasks;

import java.util.Comparator;
import java.util.HashMap;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

public class ItemPriorityPicker
{
    static
    {
        initConstants();
    }

    public final HashMap<String, Integer> itemPriorities;
    private static int[] constants;

    private static void initConstants()
    {
        constants = new int[2];
        constants[0] = 1;
        constants[1] = 0;
    }

    public ItemPriorityPicker()
    {
        itemPriorities = new ItemPriorityMap(this);
    }

    public Item getPreferredItem()
    {
        return Inventory.getAll(itm -> itemPriorities.containsKey(itm.getName()) && (Combat.getMissingHealth() > 0 ? (constants[0] & 1) != 0 : (constants[1] & 1) != 0)).stream().min(Comparator.comparingInt(itm -> itemPriorities.get(itm.getName()))).orElse(null);
    }
}
