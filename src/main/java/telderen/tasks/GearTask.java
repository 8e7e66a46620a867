package telderen.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.telderen.SquireTelderenConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Inventory;

public abstract class GearTask extends Task {

    protected final SquireTelderenConfig config;
    protected final NpcMonitor context;

    private static String[] decodedStrings;
    private static int[] intConstants;

    public GearTask(SquireTelderenConfig config, NpcMonitor context) {
        this.config = config;
        this.context = context;
    }

    public int[] getMageGearIds() {
        return getSelectedSetupIds(config.mageGear());
    }

    public int[] getRangedGearIds() {
        return getSelectedSetupIds(config.rangedGear());
    }

    public int[] getSelectedSetupIds(ConfigStorageBox<EquipmentSetup> box) {
        EquipmentSetup setup = box.selected(EquipmentSetup.class);

        if (isNonNull(setup)) {
            return setup.getIds();
        }
        else {
            return new int[0];
        }
    }

    public boolean inventoryContains(int[] ids) {
        return Inventory.contains(ids);
    }

    // Interacts with at most the first few matching items, using whichever of the decoded actions they offer
    public boolean interactWithItems(int[] ids) {
        List<Item> items = Inventory.getAll(ids);
        if (isNonZero(items.isEmpty() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        for (int i = intConstants[0]; isLessThan(i, Math.min(items.size(), intConstants[1])); i++) {
            items.get(i).interact(action -> isNonNull(action)
                    && (!isZero(action.equals(decodedStrings[0]) ? 1 : 0)
                    || !isZero(action.equals(decodedStrings[1]) ? 1 : 0)
                    || isNonZero(action.equals(decodedStrings[2]) ? 1 : 0)));
        }
        return intConstants[2] != 0;
    }

    private static void initStrings() {
        decodedStrings = new String[3];
        decodedStrings[0] = decrypt("", "");
        decodedStrings[1] = decrypt("", "");
        decodedStrings[2] = xorDecode("", "");
    }

    private static void initIntConstants() {
        intConstants = new int[5];
        intConstants[0] = (0x3f ^ 0x56 ^ (5 ^ 0x46)) & (88 + 17 - 100 + 141 ^ 104 + 171 - 212 + 121 ^ -" ".length());
        intConstants[1] = 57 ^ 62;
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = 31 ^ 28;
    }

    private static String xorDecode(String what, String how) {
        what = new String(Base64.getDecoder().decode(what.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] howRepeat = how.toCharArray();
        int r = intConstants[0];
        char[] chars;
        for (int length = (chars = what.toCharArray()).length, index = intConstants[0]; index < length; ++index) {
            char whatChar = chars[index];
            builder.append((char) (whatChar ^ howRepeat[r % howRepeat.length]));
            "".length();
            ++r;
            "".length();
            if (2 < 1) {

            }
        }
        return String.valueOf(builder);
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNonNull(Object object) {
        return object != null;
    }

    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKey);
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

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    static {
        initIntConstants();
        initStrings();
    }

}
