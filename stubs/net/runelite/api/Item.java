// Stand-in for the client's item in the inventory or equipment.
package net.runelite.api;

public class Item extends Interactable {
    private final int quantity;

    public Item(int id, String name, int quantity, String... actions) {
        super(id, name, actions);
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }
}
