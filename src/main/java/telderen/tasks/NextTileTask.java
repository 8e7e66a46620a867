package telderen.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@Singleton
@TaskDesc(name = "Moving to next tile", priority = 9, register = true)
public class NextTileTask extends Task {

    // encrypted string constants, decoded once at class load
    private static String[] strings;

    static {
        strings = new String[3];
        strings[0] = decryptDes("", "");
        strings[1] = decryptXor("", "");
        strings[2] = decryptDes("", "");
    }

    private int lastDelayTick = -1;
    private boolean interacted;
    private boolean stuckFlag;
    private boolean idle = true;

    private final NpcMonitor context;
    private final SafeSpotCycler navigation;

    public boolean isInteracted() {
        return this.interacted;
    }

    @Inject
    public NextTileTask(NpcMonitor context, SafeSpotCycler navigation) {
        this.context = context;
        this.navigation = navigation;
    }

    @Override
    public boolean run() {

        if (!context.isPlayerInArea()) {
            stuckFlag = true;
            idle = true;
            return false;
        }

        if (!context.hasNearbyObject()) return false;
        if (!context.hasActiveTarget()) return false;

        WorldPoint homePoint = navigation.getHomeSpot();
        if (stuckFlag) {
            if (!homePoint.equals(Players.getLocal().getWorldLocation())) {
                idle = true;
                Movement.walkTo(homePoint);
                return true;
            }
        }

        RegionPoint nextSpot = navigation.getNextSpot();
        if (nextSpot == null) return false;

        if (Players.getLocal().getInteracting() == null) return false;
        WorldPoint nextPoint = SafeSpotCycler.toNearestWorld(nextSpot);
        if (nextPoint == null) return false;
        int tick = Static.getClient().getTickCount();

        NPC primary = context.getTarget().getNpc();
        if ((tick - lastDelayTick) > 1 && lastDelayTick != -1) {
            if (primary.distanceTo(Players.getLocal()) > 3) {
                return false;
            }
        }

        if (SafeSpotCycler.isAtHome() && !idle) {
            idle = true;

            sleep(1);

            return true;
        }

        if (idle && stuckFlag) {
            stuckFlag = false;
        }

        sleep(1);
        if (navigation.isSafeSpot()) {
            TileObject safepoint = TileObjects.getNearest(7);
            safepoint.interact(0);
            interacted = true;
        } else {
            Movement.walkTo(nextPoint);
            interacted = false;
        }

        return true;
    }


    @Subscribe
    public void onAnimationChanged(AnimationChanged event) {
        if (event.getActor() != Players.getLocal()) return;
        int animation = event.getActor().getAnimation();
        if (animation == 426) {
            lastDelayTick = Static.getClient().getTickCount();
        }
    }

    @Subscribe
    public void onChatMessage(ChatMessage message) {
        if (message.getMessage().contains(strings[1])) {
            lastDelayTick = Static.getClient().getTickCount() + 3;
        }

        if (message.getMessage().contains(strings[2])) {
            idle = false;
        }
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned event) {
        if (!event.getNpc().getName().equals(strings[0])) return;
        idle = false;
    }

    private static String decryptXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] dataChars = data.toCharArray();
        for (int i = 0; i < dataChars.length; i++) {
            result.append((char) (dataChars[i] ^ keyChars[i % keyChars.length]));
        }
        return String.valueOf(result);
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
