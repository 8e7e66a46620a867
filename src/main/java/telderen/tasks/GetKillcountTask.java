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

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.client.Static;

@TaskDesc(name = "Getting Killcount", priority = 5)
public class GetKillcountTask extends Task {
    @Inject
    public GetKillcountTask(final NpcMonitor context) {
        this.context = context;
        this.client = Static.getClient();
    }

    private final NpcMonitor context;
    private final Client client;

    @Override
    public boolean run() {
        if(context.isPlayerInArea()) return false;

        int killcount = context.getKillcount();
        int requiredKillcount = getRequiredKillcount();

        if(killcount >= requiredKillcount) return false;

        if(!isNull(Players.getLocal().getInteracting())) return false;

        NPC npc = NPCs.getNearest(candidate -> !candidate.isDead() && candidate.getName().equals(STRINGS[CONSTANTS[3]]) && candidate.distanceTo(targetTile) <= MAX_DISTANCE_TO_KILL);
        if(isNull(npc)) {
            if(Players.getLocal().distanceTo(targetTile) <= MIN_DISTANCE_TO_HOP){
                Worlds.hopTo(Worlds.getRandom(world -> world.isMembers() && world.isNormal()));
                sleep(CONSTANTS[2]);
                return CONSTANTS[3] != 0;
            }
            return false;
        }

        npc.interact(STRINGS[CONSTANTS[0]]);
        sleep(CONSTANTS[4]);
        return CONSTANTS[3] != 0;
    }

    // The value depends on the first of four varbits that is set to 2
    private int getRequiredKillcount() {
        if(client.getVarbitValue(CONSTANTS[5]) == CONSTANTS[4]) {
            return CONSTANTS[6];
        } else if(client.getVarbitValue(CONSTANTS[7]) == CONSTANTS[4]) {
            return CONSTANTS[8];
        } else if(client.getVarbitValue(CONSTANTS[9]) == CONSTANTS[4]) {
            return CONSTANTS[10];
        } else if(client.getVarbitValue(CONSTANTS[11]) == CONSTANTS[4]) {
            return CONSTANTS[12];
        } else {
            return CONSTANTS[13];
        }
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
    // Decodes an entry of the string table: Base64, then DES with a key derived from the digest of k2
    private static String decryptDes(String k1, String k2) {
        try {
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(k2.getBytes(StandardCharsets.UTF_8)), CONSTANTS[17]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(CONSTANTS[4], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(k1.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    final static int MIN_DISTANCE_TO_HOP = 10;

    private static String[] STRINGS;

    final static int MAX_DISTANCE_TO_KILL = 24;

    private static int[] CONSTANTS;

    static {
        initConstants();
        initStrings();
        targetTile = new WorldPoint(CONSTANTS[15], CONSTANTS[16], CONSTANTS[4]);
    }

    private static void initStrings() {
        STRINGS = new String[CONSTANTS[4]];
        STRINGS[CONSTANTS[0]] = xorDecode("", "");
        STRINGS[CONSTANTS[3]] = decryptDes("", "");

    }

    private static final WorldPoint targetTile;

    private static void initConstants() {
        CONSTANTS = new int[18];
        CONSTANTS[0] = 0;
        CONSTANTS[1] = 10;
        CONSTANTS[2] = 4;
        CONSTANTS[3] = 1;
        CONSTANTS[4] = 2;
        CONSTANTS[5] = 12868;
        CONSTANTS[6] = 15;
        CONSTANTS[7] = 12867;
        CONSTANTS[8] = 25;
        CONSTANTS[9] = 12866;
        CONSTANTS[10] = 30;
        CONSTANTS[11] = 12865;
        CONSTANTS[12] = 35;
        CONSTANTS[13] = 40;
        CONSTANTS[14] = 24;
        CONSTANTS[15] = 2909;
        CONSTANTS[16] = 5353;
        CONSTANTS[17] = 8;
    }

    private static boolean isNull(final Object o) { return null == o; }

}
