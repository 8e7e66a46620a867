package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.telderen.SquireTelderenConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Looting Items", priority = 5, blocking = true)
public class LootTask extends Task {
   private final NpcMonitor npcMonitor;
   private final ItemValueFinder itemFinder;
   private final ItemPriorityPicker lootSelector;
   private final SquireTelderenConfig config;
   private static String[] actions;

   public boolean run() {
      if (!npcMonitor.isPlayerInArea() || npcMonitor.hasActiveTarget()) {
         return false;
      } else {
         TileItem item = this.nextTileItem();
         // Items valued at Integer.MAX_VALUE are looted even when the NPC and timer checks below would skip looting
         boolean priorityLoot;
         if (notNull(item) && this.itemFinder.getValue(item) == Integer.MAX_VALUE) {
            priorityLoot = true;
         } else {
            priorityLoot = false;
         }

         if (npcMonitor.hasNearbyLivingNpc() && !priorityLoot) {
            return false;
         } else if (npcMonitor.getTicksRemaining() <= 10 && !priorityLoot) {
            return false;
         } else {
            if (Movement.isRunEnabled() && config.turnOffRun()) {
               Movement.toggleRun();
            }

            if (isNull(item)) {
               return false;
            } else {
               if (Inventory.isFull()) {
                  if (!Inventory.contains(new int[]{item.getId()}) || !item.isStackable()) {
                     Item preferredItem = this.lootSelector.getPreferredItem();
                     if (notNull(preferredItem)) {
                        preferredItem.interact(actions[0]);
                        return true;
                     }

                     Item cheapestItem = this.itemFinder.findCheapestItem().orElse(null);
                     if (isNull(cheapestItem)) {
                        return false;
                     }

                     if (!this.itemFinder.isCheaperThan(cheapestItem, item)) {
                        return false;
                     }

                     cheapestItem.interact(actions[1]);
                  }
               }

               if (Movement.shouldWalk()) {
                  item.interact(actions[2]);
                  sleep(1);
               }

               return true;
            }
         }
      }
   }

   private TileItem nextTileItem() {
      return this.itemFinder.findBestTileItem().orElse(null);
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean notNull(Object value) {
      return value != null;
   }

   @Inject
   public LootTask(NpcMonitor npcMonitor, ItemValueFinder itemFinder, ItemPriorityPicker lootSelector, SquireTelderenConfig config) {
      this.npcMonitor = npcMonitor;
      this.itemFinder = itemFinder;
      this.lootSelector = lootSelector;
      this.config = config;
   }

   static {
      loadActions();
   }

   private static void loadActions() {
      actions = new String[3];
      actions[0] = decryptDes("L+oHqWM2sOU=", "XqNZr");
      actions[1] = decryptBlowfish("EbvxYYIIhWI=", "faPzp");
      actions[2] = decryptDes("mmSacSAabJA=", "UTPxm");
   }

   private static String decryptBlowfish(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptDes(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
