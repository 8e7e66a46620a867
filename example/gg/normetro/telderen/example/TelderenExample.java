/*
 * Builds a small world with the player in K'ril's region, binds it into a Guice injector with an
 * event bus and config and overlay managers, then loads and starts the plug-in through the
 * PluginManager. It then drives three game ticks by hand. Each tick raises the client's tick
 * count, clears the recorded actions, posts a GameTick so the plug-in's TaskManager runs its
 * tasks, and renders the first overlay so its lines can be printed. The two static factories are
 * shared with the tests, so they run in this same world.
 */
package gg.normetro.telderen.example;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Scopes;

import gg.normetro.telderen.SquireTelderen;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

/**
 * The host's part: sets up the stand-in client's world, loads and starts the plug-in, runs a few game ticks and stops it.
 */
public final class TelderenExample {
    public static void main(String[] args) throws ReflectiveOperationException {
        Client client = createWorld();
        EventBus eventBus = new EventBus();
        Injector injector = createInjector(client, eventBus);
        PluginManager pluginManager = injector.getInstance(PluginManager.class);
        SquireTelderen plugin = pluginManager.loadPlugin(SquireTelderen.class);
        // startPlugin runs the plug-in's startUp, which fills the TaskManager, so the task count
        // printed next is only meaningful after this call.
        pluginManager.startPlugin(plugin);
        System.out.println("Loaded Squire Telderen with " + plugin.getManager().getTasks().size() + " tasks");

        // Takes the first registered overlay and casts it to OverlayPanel, which relies on the
        // plug-in having added its info box first.
        OverlayPanel overlay = (OverlayPanel) injector.getInstance(OverlayManager.class).getOverlays().get(0);
        Graphics2D graphics = new BufferedImage(400, 200, BufferedImage.TYPE_INT_ARGB).createGraphics();
        for (int i = 0; i < 3; i++) {
            client.tickCount++;
            // Clearing before the tick leaves only the actions the tasks took in this tick in the
            // printed list.
            client.actions.clear();
            eventBus.post(new GameTick());
            overlay.render(graphics);
            System.out.println("Tick " + client.tickCount + ": " + plugin.getManager().getCurrentTask()
                    + ", actions " + client.actions + ", overlay " + overlay.getLines());
        }

        pluginManager.stopPlugin(plugin);
        System.out.println("Stopped");
    }

    /** K'ril's room (region 11603, plane 2), the player on its home tile with a weapon equipped. */
    public static Client createWorld() {
        Client client = new Client();
        client.plane = 2;
        client.mapRegions = new int[] {11603};
        // MoveToStartTaskTest expects a walk to exactly this tile, so the player starts on the
        // home tile.
        client.localPlayer = new Player("Squire", new WorldPoint(2918, 5324, 2));
        client.equipment.put(EquipmentInventorySlot.WEAPON, new Item(9185, "Rune crossbow", 1, "Wield"));
        return client;
    }

    /** The client's injector: the client, its event bus, config and overlays. */
    public static Injector createInjector(Client client, EventBus eventBus) {
        return Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(EventBus.class).toInstance(eventBus);
            // Singleton scope keeps one ConfigManager and one OverlayManager per injector, so the
            // plug-in and callers such as LoadedPlugin.setConfig see the same config and overlay
            // list.
            binder.bind(ConfigManager.class).in(Scopes.SINGLETON);
            binder.bind(OverlayManager.class).in(Scopes.SINGLETON);
            // Static's static fields are injected from this injector when it is created, so code
            // reading through Static sees these bindings.
            binder.requestStaticInjection(Static.class);
        });
    }
}
