// Stand-in for the client's saved equipment setup: the item ids it is made of.
package net.runelite.client.plugins.squire.equipment;

public class EquipmentSetup {
    private final int[] ids;

    public EquipmentSetup(int... ids) {
        this.ids = ids;
    }

    public int[] getIds() {
        return ids;
    }
}
