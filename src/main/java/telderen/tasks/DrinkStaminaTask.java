/*
 * Drinks a stamina dose during combat once run energy falls under 30, provided stamina is not
 * already boosted. It also requires the player to be in the monitored area with the object nearby,
 * an active target, no current safe spot, no pending next-tile interaction and an expired tick
 * timer. A dose is any inventory item whose name starts with a stored prefix. The constants and
 * strings tables are filled by the static initializer before any run call. After drinking, it
 * records the tick, sleeps 3 and returns true.
 */
package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Drinking stamina dose", priority = 8)
public class DrinkStaminaTask extends Task
{
    private final NpcMonitor npcMonitor;
    private final SafeSpotCycler safeSpotCycler;
    private final TickTimer tickTimer;
    private final NextTileTask nextTile;
    /**
     * Index table holding 0, 30, 3, 1, 2 and 8; slot 1 is the run energy threshold and slot 2 is
     * the sleep length.
     */
    private static int[] constants;
    /**
     * Two strings: slot 0 is the interaction action and slot 1 is the item name prefix.
     */
    private static String[] strings;

    @Inject
    public DrinkStaminaTask(NpcMonitor npcMonitor, SafeSpotCycler safeSpotCycler, TickTimer tickTimer, NextTileTask nextTileTask) {
        this.npcMonitor = npcMonitor;
        this.safeSpotCycler = safeSpotCycler;
        this.tickTimer = tickTimer;
        this.nextTile = nextTileTask;
    }

    @Override
    public boolean run() {
        if (!nonZero(this.npcMonitor.isPlayerInArea() ? 1 : 0) || isZero(this.npcMonitor.hasNearbyObject() ? 1 : 0)) {
            return !true;
        }
        // Requires an active target and no safe spot in use, so the task only fires while fighting
        // in the open.
        if (!nonZero(this.npcMonitor.hasActiveTarget() ? 1 : 0) || isNotNull(this.safeSpotCycler.getCurrentSpot())) {
            return !true;
        }
        // Only drink stamina when run energy is under 30
        if (!isLessThan(Movement.getRunEnergy(), constants[1]) || nonZero(Movement.isStaminaBoosted() ? 1 : 0)) {
            return !true;
        }
        if (nonZero(this.nextTile.isInteracted() ? 1 : 0)) {
            return !true;
        }
        final Item stamina = Inventory.getFirst(DrinkStaminaTask::isStaminaDose);
        // The tick timer must report a timeout, which spaces out repeat drinks even when energy
        // stays low.
        if (!isNotNull(stamina) || isZero(this.tickTimer.isTimedOut() ? 1 : 0)) {
            return !true;
        }
        stamina.interact(strings[constants[0]]);
        this.tickTimer.recordLast();
        this.sleep(constants[2]);
        // constants[3] is 1, so this returns true.
        return constants[3] != 0;
    }

    private static boolean isStaminaDose(final Item i) {
        // startsWith is case-sensitive, so the prefix must match the item name's casing exactly.
        return i.getName().startsWith(strings[constants[3]]);
    }

    private static void initConstants() {
        (constants = new int[6])[0] = 0;
        DrinkStaminaTask.constants[1] = 30;
        DrinkStaminaTask.constants[2] = "   ".length();
        DrinkStaminaTask.constants[3] = " ".length();
        DrinkStaminaTask.constants[4] = "  ".length();
        DrinkStaminaTask.constants[5] = 8;
    }

    private static void initStrings() {
        (strings = new String[DrinkStaminaTask.constants[4]])[DrinkStaminaTask.constants[0]] = decryptXor("", "");
        DrinkStaminaTask.strings[DrinkStaminaTask.constants[3]] = decryptDes("", "");
    }

    private static String decryptXor(final String data, final String key) {
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        // The key index starts at 0 and advances with each character.
        int n = DrinkStaminaTask.constants[0];
        final char[] charArray2 = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8).toCharArray();
        int i = 0;
        while (isLessThan(i, charArray2.length)) {
            final char c = charArray2[i];
            // The key repeats cyclically; with a 3-character key, character 4 uses key position 1.
            final char c2 = charArray[n % charArray.length];
            sb.append((char)(c ^ c2));
            ++n;
            ++i;
            "".length();
            if ("  ".length() >= " ".length()) {
                continue;
            }
            return null;
        }
        return sb.toString();
    }

    private static String decryptDes(final String data, final String key) {
        try {
            // The digest is cut to constants[5], which is 8 bytes, the DES key length.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), DrinkStaminaTask.constants[5]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // constants[4] is 2, which is Cipher.DECRYPT_MODE.
            instance.init(DrinkStaminaTask.constants[4], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Failures print a trace and return null, which leaves the corresponding strings slot
            // null.
            return null;
        }
    }

    private static boolean nonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    static {
        // Order matters: initStrings reads constants for both array size and slot indices.
        initConstants();
        initStrings();
    }
}
