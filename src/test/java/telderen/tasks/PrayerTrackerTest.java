/*
 * Checks how PrayerTracker schedules protection prayers from minion animations and projectiles,
 * read five ticks ahead through getPrayer. Each step sets the tick count and posts an event built
 * from AttackProfile's ids. The checks cover melee, magic and missiles entries and an animation
 * that matches no profile.
 */
package telderen.tasks;

import static net.runelite.api.Prayer.PROTECT_FROM_MAGIC;
import static net.runelite.api.Prayer.PROTECT_FROM_MELEE;
import static net.runelite.api.Prayer.PROTECT_FROM_MISSILES;
import static net.runelite.api.Prayer.PROTECT_ITEM;
import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.telderen.LoadedPlugin;

import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ProjectileSpawned;

import org.junit.jupiter.api.Test;

class PrayerTrackerTest {
    @Test
    void schedulesTheProtectionPrayerFiveTicksAheadAndKeepsAScheduledMissilesEntry() throws ReflectiveOperationException {
        LoadedPlugin loaded = new LoadedPlugin();
        PrayerTracker tracker = loaded.plugin.getInjector().getInstance(PrayerTracker.class);
        WorldPoint tile = new WorldPoint(2920, 5320, 2);
        NPC tstanon = new NPC(3130, "Tstanon Karlak", tile, 2);
        NPC zakln = new NPC(3131, "Zakl'n Gritch", tile, 2);

        // Animation 64 is Tstanon Karlak's in AttackProfile, so melee protection is scheduled.
        tstanon.animation = 64;
        loaded.eventBus.post(new AnimationChanged(tstanon));
        assertEquals(PROTECT_FROM_MELEE, tracker.getPrayer(5, false));

        loaded.client.tickCount = 1;
        // Animation 65 matches no profile: the slot five ahead now yields Protect Item, while
        // passing true yields Protect from Missiles.
        tstanon.animation = 65;
        loaded.eventBus.post(new AnimationChanged(tstanon));
        assertEquals(PROTECT_ITEM, tracker.getPrayer(5, false));
        assertEquals(PROTECT_FROM_MISSILES, tracker.getPrayer(5, true));

        loaded.client.tickCount = 2;
        // Projectile 1213 belongs to Balfrug Kreeyath in AttackProfile, so magic protection is
        // scheduled.
        loaded.eventBus.post(new ProjectileSpawned(new Projectile(1213)));
        assertEquals(PROTECT_FROM_MAGIC, tracker.getPrayer(5, false));

        loaded.client.tickCount = 3;
        zakln.animation = 7077;
        loaded.eventBus.post(new AnimationChanged(zakln));
        // Zakl'n's animation and a magic projectile arrive in the same tick, and the missiles
        // entry from the animation is kept over the later magic one.
        loaded.eventBus.post(new ProjectileSpawned(new Projectile(1213)));
        assertEquals(PROTECT_FROM_MISSILES, tracker.getPrayer(5, false));
    }
}
