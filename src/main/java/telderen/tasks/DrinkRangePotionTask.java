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
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking range potion")
public class DrinkRangePotionTask extends Task {
    static {
        initConstants();
        initStrings();
    }

    @Inject
    public DrinkRangePotionTask(final NpcMonitor context) {
        this.context = context;
    }

    private final NpcMonitor context;

    @Override
    public boolean run() {
        if(!context.isPlayerInArea() || context.hasActiveTarget()) return false;

        if(context.getTicksRemaining() > MIN_TICKS_TO_DRINK) return false;

        Item rangePot = Inventory.getFirst(item -> item.getName().toLowerCase().contains(STRINGS[CONSTANTS[3]]) || item.getName().toLowerCase().contains(STRINGS[CONSTANTS[4]]));
        if(isNull(rangePot)) return false;

        if(Skills.getBoostedLevel(Skill.RANGED) - Skills.getLevel(Skill.RANGED) > MAX_POT_LVLS) return false;

        rangePot.interact(STRINGS[CONSTANTS[0]]);
        return true;
    }

    // Decodes an entry of the string table: Base64, then DES with a key derived from the digest of k2
    private static String decryptDes(String k1, String k2) {
        try {
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(k2.getBytes(StandardCharsets.UTF_8)), CONSTANTS[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(CONSTANTS[4], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(k1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    // Decodes an entry of the string table: Base64, then XOR with the repeating key
    private static String xorDecode(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] result = key.toCharArray();
        int x = CONSTANTS[0];
        for (char iter : text.toCharArray()) {
            decoded.append((char) ((int) iter ^ (int) result[x % result.length]));
            x++;
        }
        return String.valueOf(decoded);
    }
    private static int[] CONSTANTS;
    private static String[] STRINGS;

    final static int MAX_POT_LVLS = 6;

    final static int MIN_TICKS_TO_DRINK = 5;

    private static void initConstants() {
        CONSTANTS = new int[7];
        CONSTANTS[0] = 0;
        CONSTANTS[1] = 5;
        CONSTANTS[2] = 6;
        CONSTANTS[3] = 1;
        CONSTANTS[4] = 2;
        CONSTANTS[5] = 3;
        CONSTANTS[6] = 8;
    }

    private static boolean isNull(final Object o) { return null == o; }

    private static void initStrings() {

        STRINGS = new String[CONSTANTS[5]];
        STRINGS[CONSTANTS[0]] = decryptDes("", "");
        STRINGS[CONSTANTS[3]] = decryptDes("", "");
        STRINGS[CONSTANTS[4]] = xorDecode("", "");
    }
}
