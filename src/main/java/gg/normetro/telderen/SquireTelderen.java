package gg.normetro.telderen;

import telderen.tasks.TelderenTask;
import telderen.tasks.TelderenTimer;
import telderen.tasks.DrinkRangePotionTask;
import telderen.tasks.MoveToStartTask;
import telderen.tasks.GetKillcountTask;
import telderen.tasks.PrayerTracker;
import telderen.tasks.NpcMonitor;
import telderen.tasks.TeleportOutTask;
import telderen.tasks.AttackZamorakTask;
import telderen.tasks.DrinkPoisonCureTask;
import telderen.tasks.DrinkStaminaTask;
import telderen.tasks.EatFoodTask;
import telderen.tasks.FlickPrayersTask;
import telderen.tasks.StuckTileRecoveryTask;
import telderen.tasks.NextTileTask;
import telderen.tasks.LootTask;
import telderen.tasks.BloodBarrageRestTask;
import telderen.tasks.MageGearTask;
import telderen.tasks.RangedGearTask;
import telderen.tasks.LastMinionRangedTask;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.telderen.overlay.TelderenInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.ConfigButtonClicked;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Equipment;

@PluginDescriptor(name = "Squire Telderen", enabledByDefault = false)
public class SquireTelderen extends SquirePlugin {
    @Inject
    private OverlayManager overlayManager;
    @Inject
    private PrayerTracker prayerTracker;
    @Inject
    private EventBus eventBus;
    @Inject
    private NpcMonitor npcMonitor;
    @Inject
    private ConfigManager configManager;
    @Inject
    private TelderenInfoBox infoBox;

    private static String[] strings;

    static {
        strings = new String[3];
        strings[0] = decrypt("", "");
        strings[1] = decrypt("", "");
        strings[2] = decrypt("", "");
    }

    // Decodes an encrypted string constant (Base64 + DES keyed by a digest of the key)
    private static String decrypt(String data, String key) {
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

    @Override
    protected void onStart() {
        eventBus.register(npcMonitor);
        eventBus.register(prayerTracker);
        overlayManager.add(infoBox);
    }

    @Override
    protected void onStop() {
        eventBus.unregister(npcMonitor);
        eventBus.unregister(prayerTracker);
        overlayManager.remove(infoBox);
    }

    @Provides
    SquireTelderenConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireTelderenConfig.class);
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[] {
                TelderenTimer.class,
                AttackZamorakTask.class,
                NextTileTask.class,
                FlickPrayersTask.class,
                DrinkStaminaTask.class,
                LootTask.class,
                MoveToStartTask.class,
                DrinkRangePotionTask.class,
                TeleportOutTask.class,
                EatFoodTask.class,
                TelderenTask.class,
                GetKillcountTask.class,
                DrinkPoisonCureTask.class,
                MageGearTask.class,
                BloodBarrageRestTask.class,
                RangedGearTask.class,
                LastMinionRangedTask.class,
                StuckTileRecoveryTask.class
        };
    }

    @Subscribe
    public void onConfigButtonClicked(ConfigButtonClicked e) {
        if (!e.getGroup().equals(strings[0])) return;

        String key = e.getKey().replace(strings[1], strings[2]);
        String value = Equipment.getAll()
                .stream()
                .map(item -> item.getId() + "")
                .collect(Collectors.joining(","));
        configManager.setConfiguration(e.getGroup(), key, value);
    }
}
