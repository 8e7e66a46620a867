// Stand-in for the client's equipment slots.
package net.runelite.api;

public enum EquipmentInventorySlot {
    /**
     * Only WEAPON, unlike the client's enum, which has every slot.
     */
    WEAPON
}
