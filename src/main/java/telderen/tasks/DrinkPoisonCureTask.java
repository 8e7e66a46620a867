/*
 * Drinks a poison or venom cure, but only when the player is in the monitored area with the
 * expected object nearby, not on a safe spot and not mid-move to the next tile. The cure is the
 * first inventory item whose lowercased name contains either of two stored substrings. Static
 * constants and strings tables are built once in the static initializer, and every method indexes
 * into them. run returns false whenever it does not act, and true after it issues the drink
 * interaction and stamps the tick timer.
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
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking Poison Cure", priority = 8)
public class DrinkPoisonCureTask extends Task
{
    private final NpcMonitor npcMonitor;
    private final SafeSpotCycler safeSpotCycler;
    private final TickTimer tickTimer;
    private final NextTileTask nextTile;
    /**
     * Index table holding 0, 1, 2, 3, 4 and 8 in slots 0 to 5; it addresses the strings table, the
     * cipher mode and the DES key length.
     */
    private static int[] constants;
    /**
     * Four runtime strings: the fallback match text, the interaction action and the two name
     * substrings.
     */
    private static String[] strings;

    @Inject
    public DrinkPoisonCureTask(NpcMonitor npcMonitor, SafeSpotCycler safeSpotCycler, TickTimer tickTimer, NextTileTask nextTileTask) {
        this.npcMonitor = npcMonitor;
        this.safeSpotCycler = safeSpotCycler;
        this.tickTimer = tickTimer;
        this.nextTile = nextTileTask;
    }

    @Override
    public boolean run() {
        // Both monitor conditions must hold; every failed guard from here returns false without
        // touching the inventory.
        if (!nonZero(this.npcMonitor.isPlayerInArea() ? 1 : 0) || isZero(this.npcMonitor.hasNearbyObject() ? 1 : 0)) {
            return !true;
        }
        if (isNotNull(this.safeSpotCycler.getCurrentSpot())) {
            return !true;
        }
        if (nonZero(this.nextTile.isInteracted() ? 1 : 0)) {
            return !true;
        }
        // Nothing to cure
        if (isZero(Combat.isPoisoned() ? 1 : 0) && isZero(Combat.isVenomed() ? 1 : 0)) {
            return !true;
        }
        final Item poisonCure = Inventory.getFirst(DrinkPoisonCureTask::isPoisonCure);
        if (isNull(poisonCure)) {
            // With no cure held, the result is whether the NPC monitor matches the first stored
            // string, not a plain false.
            return this.npcMonitor.matches(strings[constants[0]]);
        }
        poisonCure.interact(strings[constants[1]]);
        // Stamping the tick timer after the interaction lets other tasks sharing this TickTimer
        // see when the last action happened.
        this.tickTimer.recordLast();
        return !false;
    }

    private static boolean isPoisonCure(Item i) {
        // The left side is true only when neither substring appears, and constants[0] is 0, so
        // comparing it to false yields true when the name contains either substring.
        return (isZero(i.getName().toLowerCase().contains(strings[constants[2]]) ? 1 : 0) && !nonZero(i.getName().toLowerCase().contains(strings[constants[3]]) ? 1 : 0)) == (constants[0] != 0);
    }

    private static void initConstants() {
        (constants = new int[6])[0] = ((0x10 ^ 0x2) & ~(0xF1 ^ 0xC3));
        DrinkPoisonCureTask.constants[1] = " ".length();
        DrinkPoisonCureTask.constants[2] = "  ".length();
        DrinkPoisonCureTask.constants[3] = "   ".length();
        DrinkPoisonCureTask.constants[4] = 4;
        DrinkPoisonCureTask.constants[5] = 8;
    }

    private static void initStrings() {
        (strings = new String[DrinkPoisonCureTask.constants[4]])[DrinkPoisonCureTask.constants[0]] = decryptDes("", "");
        DrinkPoisonCureTask.strings[DrinkPoisonCureTask.constants[1]] = decrypt("", "");
        DrinkPoisonCureTask.strings[DrinkPoisonCureTask.constants[2]] = decryptDes("", "");
        DrinkPoisonCureTask.strings[DrinkPoisonCureTask.constants[3]] = decryptDes("", "");
    }

    private static String decryptDes(final String data, final String key) {
        try {
            // The key digest is truncated to constants[5], which is 8 bytes, the key size DES
            // takes.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), DrinkPoisonCureTask.constants[5]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE, and the input is Base64-decoded before decryption.
            instance.init(DrinkPoisonCureTask.constants[2], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure is printed and yields null, which leaves that strings slot null for
            // later lookups.
            ex.printStackTrace();
            return null;
        }
    }

    private static String decrypt(final String data, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(DrinkPoisonCureTask.constants[2], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean nonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    static {
        // initConstants must run first, because initStrings sizes and indexes the strings array
        // through constants.
        initConstants();
        initStrings();
    }
}
