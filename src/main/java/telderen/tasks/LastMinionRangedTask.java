package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.telderen.SquireTelderenConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

@TaskDesc(
   name = "Killing last minion with ranged"
)
public class LastMinionRangedTask extends Task {
   private final NpcMonitor npcMonitor;
   private final SquireTelderenConfig config;
   private final Client client;
   private static String[] actions;

   public boolean run() {
      if (!npcMonitor.isPlayerInArea() || npcMonitor.hasActiveTarget()) {
         return false;
      } else if (!npcMonitor.hasLowNpcCount() && npcMonitor.getTicksRemaining() > 10) {
         if (notNull(Players.getLocal().getInteracting())) {
            return false;
         } else {
            NPC target = NPCs.getNearest((npc) -> !npc.isDead() && notNull(AttackProfile.fromNpc(npc)));
            if (isNull(target)) {
               return false;
            } else {
               target.interact(actions[0]);
               return true;
            }
         }
      } else {
         return false;
      }
   }

   @Inject
   public LastMinionRangedTask(NpcMonitor npcMonitor, SquireTelderenConfig config, Client client) {
      this.npcMonitor = npcMonitor;
      this.config = config;
      this.client = client;
   }

   static {
      loadActions();
   }

   private static void loadActions() {
      actions = new String[1];
      actions[0] = decryptBlowfish("55a+LRWR4xI=", "EzlPK");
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

   private static boolean notNull(Object value) {
      return value != null;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }
}
