// Stand-in for the scripting API's movement: walks and run toggles are recorded on the stand-in client.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public class Movement {
    public static void walkTo(WorldPoint point) {
        Static.getClient().actions.add("Walk to " + point);
    }

    public static boolean shouldWalk() {
        return !Players.getLocal().isMoving();
    }

    public static boolean isRunEnabled() {
        return Static.getClient().runEnabled;
    }

    public static void toggleRun() {
        Client client = Static.getClient();
        client.runEnabled = !client.runEnabled;
        client.actions.add("Toggle run");
    }

    public static int getRunEnergy() {
        return Static.getClient().runEnergy;
    }

    public static boolean isStaminaBoosted() {
        return Static.getClient().staminaBoosted;
    }
}
