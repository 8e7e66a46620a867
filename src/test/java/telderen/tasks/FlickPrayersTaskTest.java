/*
 * Checks which prayers FlickPrayersTask leaves on: the offensive prayer for the gear in use plus
 * the protection prayer PrayerTracker scheduled, with the other style's offensive prayer turned
 * off. A magic projectile posted at tick 10 schedules Protect from Magic, which the task applies
 * at tick 14. The worn weapon decides between ranged and mage gear.
 */
package telderen.tasks;

import static net.runelite.api.Prayer.EAGLE_EYE;
import static net.runelite.api.Prayer.MYSTIC_MIGHT;
import static net.runelite.api.Prayer.PROTECT_FROM_MAGIC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.telderen.LoadedPlugin;

import java.util.Set;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Projectile;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

import org.junit.jupiter.api.Test;

class FlickPrayersTaskTest {
    @Test
    void turnsOnTheGearsPrayersAndTheScheduledOneAndTheOtherOffensivePrayerOff() throws ReflectiveOperationException {
        LoadedPlugin loaded = new LoadedPlugin();
        FlickPrayersTask task = loaded.task(FlickPrayersTask.class);
        loaded.client.tickCount = 10;
        loaded.eventBus.post(new ProjectileSpawned(new Projectile(1213)));
        loaded.client.tickCount = 14;
        // Mystic Might is switched on beforehand, so the first run must turn it off while ranged
        // gear is in use.
        loaded.client.prayers.add(MYSTIC_MIGHT);

        assertTrue(task.run());
        assertEquals(Set.of(EAGLE_EYE, PROTECT_FROM_MAGIC), loaded.client.prayers);

        // A mage setup holding 9185, the worn weapon's id, makes the task treat the current gear
        // as mage.
        loaded.setConfig("mageGear", new ConfigStorageBox<>(new EquipmentSetup(9185)));

        assertTrue(task.run());
        assertEquals(Set.of(MYSTIC_MIGHT, PROTECT_FROM_MAGIC), loaded.client.prayers);

        // Without a weapon the mage setup no longer matches, and the task goes back to the ranged
        // prayer.
        loaded.client.equipment.remove(EquipmentInventorySlot.WEAPON);

        assertTrue(task.run());
        assertEquals(Set.of(EAGLE_EYE, PROTECT_FROM_MAGIC), loaded.client.prayers);
    }
}
