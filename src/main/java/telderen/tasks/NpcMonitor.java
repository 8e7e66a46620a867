/*
 * Tracks one current NPC target and the timing of a particular NPC's despawn through client event
 * subscriptions, and answers location and nearby-NPC queries from live game state. A matching
 * spawn sets the target, and so does the nearest NPC with a given name on any game tick when no
 * target is held. The matching despawn clears the target, records the tick, and adds to a penalty
 * count when the local player stands inside the area. getTicksRemaining counts down from that
 * recorded tick, and hasLowNpcCount builds on it. The three name constants are computed by the
 * private static decoders when the class loads.
 */
package telderen.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.coords.RectangularArea;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Vars;

@Singleton
public class NpcMonitor
{
    private static final String spawnNpcName = decryptBlowfish("", "");
    private static final String despawnNpcName = decodeXor("", "");
    private static final String nearestNpcName = decryptBlowfish("", "RYSNN");

    /**
     * Number of ticks added to the last despawn tick in getTicksRemaining.
     */
    private static final int threshold = 150;

    // Bounds in region-local coordinates
    private static final RectangularArea area = new RectangularArea(35, 4, 60, 20);

    private final Client client;
    /**
     * -1 means no matching despawn has been seen since this instance was created.
     */
    private int lastDespawnTick = -1;
    /**
     * Goes up by one for each matching despawn that happens while the local player is in the area,
     * and is never reset in this class.
     */
    private int penalty;

    /**
     * The NPC currently watched, or null when there is none; set by a spawn or by the game-tick
     * lookup and cleared by a matching despawn.
     */
    private NpcAnimationCheck target;

    @Inject
    public NpcMonitor(Client client)
    {
        this.client = client;
    }

    @Subscribe
    public void onNpcDespawned(NpcDespawned event)
    {
        if (!event.getNpc().getName().equals(despawnNpcName))
        {
            return;
        }

        // The area check includes the map-region test, so a despawn seen while the player is
        // outside the tracked region adds no penalty.
        if (isPlayerInArea())
        {
            penalty++;
        }

        lastDespawnTick = client.getTickCount();
        // Clearing the target lets onGameTick look up a new nearest NPC on the following tick.
        target = null;
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned event)
    {
        if (!event.getNpc().getName().equals(spawnNpcName))
        {
            return;
        }

        // A matching spawn replaces any target already held, including one found by the game-tick
        // lookup.
        target = new NpcAnimationCheck(event.getNpc());
    }

    public boolean hasActiveTarget()
    {
        return null != target && target.isAnimating();
    }

    public NpcAnimationCheck getTarget()
    {
        return target;
    }

    // Ticks left until the threshold after the last despawn, or -1 if none has happened yet
    public int getTicksRemaining()
    {
        if (lastDespawnTick == -1)
        {
            return -1;
        }

        // Example: a despawn at tick 1000 read at tick 1040 gives 1000 + 150 - 1040 = 110; the
        // result goes negative once more than 150 ticks have passed.
        return lastDespawnTick + threshold - client.getTickCount();
    }

    public boolean isInMapRegion()
    {
        // True as soon as any loaded map region equals SafeSpotCycler's region code.
        for (int region : client.getMapRegions())
        {
            if (region == SafeSpotCycler.getRegionCode())
            {
                return true;
            }
        }

        return false;
    }

    public boolean isInArea(WorldPoint location)
    {
        RegionPoint point = RegionPoint.fromWorld(location);

        // Region-local coordinates repeat in every region, so the bounds below only mean something
        // once the player is known to be in the tracked region.
        if (!isInMapRegion())
        {
            return false;
        }

        // Both ends of each bound are inclusive.
        return point.getX() >= area.getMinX() && point.getX() <= area.getMaxX()
            && point.getY() >= area.getMinY() && point.getY() <= area.getMaxY();
    }

    public boolean isPlayerInArea()
    {
        return isInArea(Players.getLocal().getWorldLocation());
    }

    public int getKillcount()
    {
        return Vars.getBit(3976);
    }

    @Subscribe
    public void onGameTick(GameTick event)
    {
        // While a target is held the lookup is skipped, so that target stays until a despawn
        // clears it or a spawn replaces it.
        if (null != target)
        {
            return;
        }

        NPC npc = NPCs.getNearest(nearestNpcName);

        if (null == npc)
        {
            return;
        }

        target = new NpcAnimationCheck(npc);
    }

    public boolean hasNearbyLivingNpc()
    {
        // Matches any NPC that AttackProfile recognises and that is not dead; hasNearbyNpc below
        // also counts dead ones.
        return null != NPCs.getNearest(npc -> !npc.isDead() && null != AttackProfile.fromNpc(npc));
    }

    public boolean hasNearbyNpc()
    {
        return null != NPCs.getNearest(npc -> null != AttackProfile.fromNpc(npc));
    }

    public boolean hasNearbyObject()
    {
        return null != TileObjects.getNearest(7, 43029);
    }

    public boolean matches(String npcName)
    {
        return false;
    }

    public boolean hasLowNpcCount()
    {
        // Also returns false before any despawn, since getTicksRemaining then gives -1.
        if (getTicksRemaining() <= 10)
        {
            return false;
        }

        List<NPC> npcs = NPCs.getAll(npc -> !npc.isDead() && null != AttackProfile.fromNpc(npc));

        // && binds tighter than ||: true with exactly two living recognised NPCs, or with exactly
        // one while the player is missing health.
        return npcs.size() == 2 || Combat.getMissingHealth() > 0 && npcs.size() == 1;
    }

    public int getPenalty()
    {
        return penalty;
    }

    /**
     * Hashes the key, uses the digest as a Blowfish key, Base64-decodes the input and decrypts it;
     * any exception is printed and null is returned.
     */
    private static String decryptBlowfish(String input, String key)
    {
        try
        {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");

            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] encryptedBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String decodeXor(String encoded, String key)
    {
        byte[] bytes = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        String decoded = new String(bytes, StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();

        // k always equals i, so the key repeats: with a three-character key, the fourth character
        // uses key character 0 again.
        for (int i = 0, k = 0; i < decoded.toCharArray().length; i++)
        {
            result.append((char) (decoded.toCharArray()[i] ^ keyChars[k % keyChars.length]));
            k++;
        }

        return String.valueOf(result);
    }
}
