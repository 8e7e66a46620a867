/*
 * Builds a per-tick schedule of protection prayers from projectile spawns and NPC attack
 * animations, and answers which prayer is scheduled for a tick relative to now. Both event
 * handlers classify the source through AttackProfile and queue its prayer five ticks ahead.
 * getPrayer reads the schedule and falls back to a default when a tick has no entry. Entries are
 * keyed by absolute client tick and are never removed in this class.
 */
package telderen.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class PrayerTracker
{
    /**
     * One prayer per tick; a later schedule for the same tick replaces the earlier one unless the
     * queued prayer is protect-from-missiles.
     */
    private final Map<Integer, Prayer> prayersByTick = new HashMap<>();

    private final Client client;

    @Inject
    public PrayerTracker(Client client)
    {
        this.client = client;
    }

    private void schedulePrayer(int ticksAhead, Prayer prayer)
    {
        // Example: at tick 200 with ticksAhead 5, the entry is keyed 205.
        int tick = client.getTickCount() + ticksAhead;

        // A protect-from-missiles entry already queued for that tick is never overwritten
        if (prayersByTick.containsKey(tick) && prayersByTick.get(tick) == Prayer.PROTECT_FROM_MISSILES)
        {
            return;
        }

        prayersByTick.put(client.getTickCount() + ticksAhead, prayer);
    }

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event)
    {
        AttackProfile type = AttackProfile.fromProjectile(event.getProjectile());

        if (null == type)
        {
            return;
        }

        schedulePrayer(5, type.getPrayer());
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged event)
    {
        Actor actor = event.getActor();

        // Players are skipped, and the cast below takes any other actor to be an NPC.
        if (actor instanceof Player)
        {
            return;
        }

        AttackProfile type = AttackProfile.fromNpc((NPC) actor);

        if (null == type)
        {
            return;
        }

        // Only the profile's attack animation schedules a prayer; other animations from the same
        // NPC are ignored.
        if (actor.getAnimation() != type.getAnimationId())
        {
            return;
        }

        schedulePrayer(5, type.getPrayer());
    }

    public Prayer getPrayer(int ticksAhead, boolean ranged)
    {
        // With no entry for that tick, falls back to protect-from-missiles when ranged is true,
        // otherwise to protect item.
        return prayersByTick.getOrDefault(client.getTickCount() + ticksAhead, ranged ? Prayer.PROTECT_FROM_MISSILES : Prayer.PROTECT_ITEM);
    }
}
