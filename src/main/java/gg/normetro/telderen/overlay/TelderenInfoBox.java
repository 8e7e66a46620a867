package gg.normetro.telderen.overlay;

import telderen.tasks.TelderenTimer;
import telderen.tasks.PrayerTracker;
import telderen.tasks.NpcMonitor;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.telderen.SquireTelderen;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.client.Static;

public class TelderenInfoBox extends OverlayPanel {
    private final TaskManager taskManager;
    private final TelderenTimer timer;
	private final NpcMonitor npcMonitor;
	private final PrayerTracker prayerTracker;
	private final SquireTelderen plugin;

	private static String[] strings;

	static {
		strings = new String[6];
		strings[0] = decryptDes("", "");
		strings[1] = decodeXor("", "");
		strings[2] = decryptDes("", "");
		strings[3] = decryptDes("", "");
		strings[4] = decryptDes("", "");
		strings[5] = decodeXor("", "");
	}

	@Inject
	public TelderenInfoBox(SquireTelderen plugin, NpcMonitor npcMonitor, PrayerTracker prayerTracker, TelderenTimer timer) {
		this.plugin = plugin;
		this.npcMonitor = npcMonitor;
		this.prayerTracker = prayerTracker;
		this.taskManager = plugin.getManager();
		this.timer = timer;
		setPosition(OverlayPosition.TOP_LEFT);
		setPriority(OverlayPriority.LOW);
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		if (plugin.isPaintDisabled()) return null;

		panelComponent.setBorder(new Rectangle(10, 10, 10, 10));
		panelComponent.getChildren().add(
				TitleComponent.builder()
						.color(ColorScheme.BRAND_ORANGE)
						.text(strings[0])
						.build()
		);

		panelComponent.getChildren()
				.add(LineComponent.builder().left(strings[1]).right(String.valueOf(npcMonitor.hasActiveTarget())).build());

		panelComponent.getChildren()
				.add(LineComponent.builder().left(strings[2]).right(String.valueOf(npcMonitor.isPlayerInArea())).build());

		panelComponent.getChildren()
				.add(LineComponent.builder().left(strings[3]).right(String.valueOf(npcMonitor.getPenalty())).build());

		int minionDelay = timer.getEndTick() - Static.getClient().getTickCount();
		minionDelay = Math.max(0, minionDelay);
		panelComponent.getChildren()
				.add(LineComponent.builder().left(strings[4]).right(String.valueOf(minionDelay)).build());

		panelComponent.getChildren()
				.add(LineComponent.builder().left(strings[5]).right(taskManager.getCurrentTask()).build());

		return super.render(graphics);
	}

	// Decodes a Base64 string XORed with the repeating key
	private static String decodeXor(String data, String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : data.toCharArray()) {
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	// Decodes an encrypted string constant (Base64 + DES keyed by a digest of the key)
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
