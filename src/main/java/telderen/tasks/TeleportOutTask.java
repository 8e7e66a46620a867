package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.telderen.SquireTelderen;
import gg.normetro.telderen.SquireTelderenConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(priority = 100, name = "Teleporting out", blocking = true)
public class TeleportOutTask extends Task {

    private final NpcMonitor context;
    private final SquireTelderenConfig config;
    private final SquireTelderen telderen;

    private static String[] decodedStrings;
    private static int[] intConstants;

    @Inject
    public TeleportOutTask(NpcMonitor context, SquireTelderenConfig config, SquireTelderen telderen) {
        this.context = context;
        this.config = config;
        this.telderen = telderen;
    }

    @Override
    public boolean run() {
        // Leave when the named item is missing, or when no item offers the action and health is low
        boolean leave = isZero(Inventory.contains(item -> item.getName().startsWith(decodedStrings[5])) ? 1 : 0);
        if (isZero(Inventory.contains(item -> item.hasAction(action -> decodedStrings[4].equals(action))) ? 1 : 0)) {
            if (isNonZero(context.hasActiveTarget() ? 1 : 0) && isLessThan(Combat.getCurrentHealth(), intConstants[2])) {
                leave = intConstants[0] != 0;
                "".length();
                if (((0x96 ^ 0xad) & ~(0x92 ^ 0xa9)) >= (0x78 ^ 0x7c)) {
                    return ((0xa0 ^ 0x99) & ~(0x11 ^ 0x28)) != 0;
                }
            }
            else if (isZero(context.hasActiveTarget() ? 1 : 0) && isLessThan(Combat.getCurrentHealth(), intConstants[3])) {
                leave = intConstants[0] != 0;
            }
        }
        if (isNonZero(leave ? 1 : 0)) {
            if (isZero(context.isPlayerInArea() ? 1 : 0)) {
                telderen.forceStop();
                "".length();
                if ((0x38 ^ 0x3d) <= 0) {
                    return ((0x2a ^ 0x75) & ~(0x19 ^ 0x46)) != 0;
                }
            }
            else {
                this.teleport();
            }
            return intConstants[0] != 0;
        }
        return intConstants[1] != 0;
    }

    private void teleport() {
        if (isNonZero(config.altarTeleport() ? 1 : 0)) {
            final TileObject altar = TileObjects.getNearest(decodedStrings[0]);
            if (isNull(altar)) {
                Magic.cast(SpellBook.Standard.TELEPORT_TO_HOUSE);
                return;
            }
            altar.interact(decodedStrings[1]);
            "".length();
            if (-" ".length() >= 0) {

            }
            return;
        }
        final Item teleportItem = Inventory.getFirst(item -> item.hasAction(decodedStrings[3]));
        if (isNull(teleportItem)) {
            return;
        }
        teleportItem.interact(decodedStrings[2]);
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[4], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static void initStrings() {
        decodedStrings = new String[6];
        decodedStrings[1] = decryptDes("", "");
        decodedStrings[0] = decryptDes("", "");
        decodedStrings[2] = decrypt("", "");
        decodedStrings[3] = decryptDes("", "");
        decodedStrings[4] = decrypt("", "");
        decodedStrings[5] = decrypt("", "");
    }

    private static void initInts() {
        intConstants = new int[10];
        intConstants[0] = " ".length();
        intConstants[1] = "".length();
        intConstants[2] = 1 ^ 0x28 ^ " ".length();
        intConstants[3] = 0xfe ^ 0xa2 ^ (0xfd ^ 0xb6);
        intConstants[4] = "  ".length();
        intConstants[5] = "   ".length();
        intConstants[6] = 0xf0 ^ 0xb0 ^ (0x6c ^ 0x28);
        intConstants[7] = 0x72 ^ 8 ^ 19 + 76 - 44 + 76;
        intConstants[8] = 0xa3 ^ 0xa5;
        intConstants[9] = 99 ^ 107;
    }

    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    static {
        initInts();
        initStrings();
    }

}
