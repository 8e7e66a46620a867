package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(priority = 10, name = "Attacking zamorak")
public class AttackZamorakTask extends Task {

    private final NpcMonitor context;
    private final SafeSpotCycler safeSpotCycler;

    private static String[] decodedStrings;
    private static int[] intConstants;

    @Inject
    public AttackZamorakTask(NpcMonitor context, SafeSpotCycler safeSpotCycler) {
        this.context = context;
        this.safeSpotCycler = safeSpotCycler;
    }

    public boolean run() {
        if (isZero(context.isPlayerInArea() ? 1 : 0) || isZero(context.hasNearbyObject() ? 1 : 0)) {
            return intConstants[0] != 0;
        }
        if (isZero(context.hasActiveTarget() ? 1 : 0)) return intConstants[0] != 0;
        if (isZero(Movement.isRunEnabled() ? 1 : 0)) Movement.toggleRun();
        if (isNull(safeSpotCycler.getCurrentSpot())) return intConstants[0] != 0;
        if (isNonNull(Players.getLocal().getInteracting())) return intConstants[0] != 0;

        context.getTarget().getNpc().interact(decodedStrings[0]);
        sleep(intConstants[1]);

        return intConstants[2] != 0;
    }

    private static void initStrings() {
        decodedStrings = new String[1];
        decodedStrings[0] = decryptBlowfish("", "");
    }

    private static void initInts() {
        intConstants = new int[4];
        intConstants[0] = "".length();
        intConstants[1] = "   ".length();
        intConstants[2] = " ".length();
        intConstants[3] = " ".length() << " ".length();
    }

    private static String decryptBlowfish(String encoded, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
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

    private static boolean isNonNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    static {
        initInts();
        initStrings();
    }

}
