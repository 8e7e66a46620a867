/*
 * Eats food when health is at or below 45, provided the player is in the monitored area with the
 * object nearby and the idle interval has elapsed. It holds back in three cases: while fighting
 * from a safe spot, while a next-tile move is pending during combat, or when a living NPC is near
 * without a target and health is above 25. Food is the first inventory item that passes the
 * action-based filter, falling back to an item found by stored name. Constants and strings are
 * static tables filled in the initializer. Eating records a mark on the tick timer and returns
 * true.
 */
package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating food", priority = 8)
public class EatFoodTask extends Task {
    private final NpcMonitor npcMonitor;
    private final SafeSpotCycler safeSpotCycler;
    private final TickTimer tickTimer;
    private final NextTileTask nextTile;
    /**
     * Index table holding 0, 45, 25, 1, 2, 3 and 4; slots 1 and 2 are health thresholds.
     */
    private static int[] constants;
    private static String[] strings;

    @Inject
    public EatFoodTask(NpcMonitor npcMonitor, SafeSpotCycler safeSpotCycler, TickTimer tickTimer, NextTileTask nextTileTask) {
        this.npcMonitor = npcMonitor;
        this.safeSpotCycler = safeSpotCycler;
        this.tickTimer = tickTimer;
        this.nextTile = nextTileTask;
    }

    @Override
    public boolean run() {
        if (!nonZero(this.npcMonitor.isPlayerInArea() ? 1 : 0) || isZero(this.npcMonitor.hasNearbyObject() ? 1 : 0)) {
            // constants[0] is 0, so every early exit in run returns false.
            return EatFoodTask.constants[0] != 0;
        }

        // Only the combination of an active target and a current safe spot blocks eating; either
        // one alone does not.
        if (nonZero(this.npcMonitor.hasActiveTarget() ? 1 : 0) && isNotNull(this.safeSpotCycler.getCurrentSpot())) {
            return EatFoodTask.constants[0] != 0;
        }

        //only eat at or below 45 health
        if (isGreater(Combat.getCurrentHealth(), EatFoodTask.constants[1]) || isZero(this.tickTimer.hasIdleElapsed() ? 1 : 0)) {
            return EatFoodTask.constants[0] != 0;
        }

        if (nonZero(this.nextTile.isInteracted() ? 1 : 0) && nonZero(this.npcMonitor.hasActiveTarget() ? 1 : 0)) {
            return EatFoodTask.constants[0] != 0;
        }

        // With a living NPC near but no active target, eating is deferred until health drops to 25
        // or below, for example 30 waits while 20 proceeds.
        if (nonZero(this.npcMonitor.hasNearbyLivingNpc() ? 1 : 0) && isZero(this.npcMonitor.hasActiveTarget() ? 1 : 0) && isGreater(Combat.getCurrentHealth(), EatFoodTask.constants[2])) {
            return EatFoodTask.constants[0] != 0;
        }

        Item food = Inventory.getFirst(EatFoodTask::isFood);
        if (isNull(food)) {
            // The fallback looks up an item by the first stored name, which catches food the
            // action-based filter missed.
            food = Inventory.getFirst(EatFoodTask.strings[EatFoodTask.constants[0]]);
        }
        if (isNull(food)) {
            return this.nothingToEat();
        }
        food.interact(EatFoodTask.strings[EatFoodTask.constants[3]]);
        // This calls recordMark, not recordLast as the drink tasks do, which ties into the
        // hasIdleElapsed gate above.
        this.tickTimer.recordMark();
        return EatFoodTask.constants[3] != 0;
    }

    private boolean nothingToEat() {
        return EatFoodTask.constants[0] != 0;
    }

    private static boolean isFood(final Item i) {
        // Food is any item that offers the action stored in slot 3 and whose name is not the
        // excluded name in slot 2.
        return isZero(i.getName().equals(EatFoodTask.strings[EatFoodTask.constants[4]]) ? 1 : 0) && nonZero(i.hasAction(s -> EatFoodTask.strings[EatFoodTask.constants[5]].equals(s)) ? 1 : 0);
    }

    private static void initConstants() {
        (constants = new int[7])[0] = ("  ".length() & ("  ".length() ^ -" ".length()));
        EatFoodTask.constants[1] = 45;
        EatFoodTask.constants[2] = 25;
        EatFoodTask.constants[3] = " ".length();
        EatFoodTask.constants[4] = "  ".length();
        EatFoodTask.constants[5] = "   ".length();
        EatFoodTask.constants[6] = 4;
    }

    private static void initStrings() {
        (strings = new String[EatFoodTask.constants[6]])[EatFoodTask.constants[0]] = decrypt("", "");
        EatFoodTask.strings[EatFoodTask.constants[3]] = decryptXor("", "");
        EatFoodTask.strings[EatFoodTask.constants[4]] = decrypt("", "");
        EatFoodTask.strings[EatFoodTask.constants[5]] = decryptXor("", "");
    }

    private static String decryptXor(String data, final String key) {
        // Data is Base64-decoded to text before the XOR pass, so the XOR works on chars rather
        // than raw bytes.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = EatFoodTask.constants[0];
        final char[] charArray2 = data.toCharArray();
        final int length = charArray2.length;
        int i = EatFoodTask.constants[0];
        while (isLess(i, length)) {
            final char c = charArray2[i];
            // The key cycles by n modulo the key length; with a 5-character key, character 7 uses
            // key position 2.
            sb.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if ((0x5B ^ 0x47 ^ (0x6B ^ 0x7F)) >= " ".length()) {
                continue;
            }
            return null;
        }
        return String.valueOf(sb);
    }

    private static String decrypt(final String data, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // constants[4] is 2, which is Cipher.DECRYPT_MODE.
            instance.init(EatFoodTask.constants[4], keySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // On any exception the trace is printed and null is stored for that string.
            return null;
        }
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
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
        // initStrings depends on constants being ready, so this order must stay.
        initConstants();
        initStrings();
    }
}
