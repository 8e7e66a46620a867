package telderen.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.telderen.SquireTelderenConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@Singleton
public class ItemValueFinder {
    private static int[] intConstants;
    private final SquireTelderenConfig config;
    private final NpcMonitor npcMonitor;
    private static String[] stringConstants;

    public boolean isCheaperThan(final Item item, final TileItem tileItem) {
        return ((long) itemValues.get(item.getName()) * item.getQuantity()) < ((long) itemValues.get(tileItem.getName()) * tileItem.getQuantity());
    }

    public int getValue(final TileItem tileItem) {
        return itemValues.getOrDefault(tileItem.getName(), intConstants[0]);
    }

    public Optional<Item> findCheapestItem() {
        List<Item> inventory = Inventory.getAll(item ->
                isNotNull(item.getName()) && isNonZero(itemValues.containsKey(item.getName()) ? intConstants[1] : intConstants[0]));
        inventory = inventory.stream().filter(item -> isZero(
                item.getName().equals(stringConstants[intConstants[0]]) ? intConstants[1] : intConstants[0])).collect(Collectors.toList());
        return inventory.stream().min(Comparator.comparingLong(value -> (long) itemValues.get(value.getName()) * value.getQuantity()));
    }

    public Optional<TileItem> findBestTileItem() {
        List<TileItem> tileItems = TileItems.getAll(item ->
                isNonZero(npcMonitor.isInArea(item.getWorldLocation()) ? intConstants[1] : intConstants[0]) && isNotNull(item.getName()) && isNonZero(itemValues.containsKey(item.getName()) ? intConstants[1] : intConstants[0]));
        // Highest total value first, ties broken by the closest item
        return tileItems.stream().max(Comparator.<TileItem>comparingLong(value -> (long) value.getQuantity() * itemValues.getOrDefault(value.getName(), intConstants[2]))
                .thenComparingDouble(tileItem -> -tileItem.getWorldLocation().distanceToHypotenuse(Players.getLocal().getWorldLocation())));
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static void initStringConstants() {
        ItemValueFinder.stringConstants = new String[ItemValueFinder.intConstants[1]];
        ItemValueFinder.stringConstants[ItemValueFinder.intConstants[0]] = decryptString("", "");
    }

    @Inject
    public ItemValueFinder(final NpcMonitor npcMonitor, final SquireTelderenConfig config) {
        this.npcMonitor = npcMonitor;
        this.config = config;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static void initIntConstants() {
        (ItemValueFinder.intConstants = new int[5])[0] = 0;
        ItemValueFinder.intConstants[1] = " ".length();
        ItemValueFinder.intConstants[2] = -" ".length();
        ItemValueFinder.intConstants[3] = 8;
        ItemValueFinder.intConstants[4] = "  ".length();
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static String decryptString(String encryptedText, final String passcode) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(passcode.getBytes(StandardCharsets.UTF_8)), ItemValueFinder.intConstants[3]), "DES");
            final Cipher decipher = Cipher.getInstance("DES");
            decipher.init(ItemValueFinder.intConstants[4], key);
            encryptedText = new String(decipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return encryptedText;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        initIntConstants();
        initStringConstants();
        itemValues = new ItemValueTable();
    }

    private static final HashMap<String, Integer> itemValues;
}
