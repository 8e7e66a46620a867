package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.telderen.SquireTelderenConfig;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;

@TaskDesc(
   name = "Equipping Mage Gear"
)
public class MageGearTask extends GearTask {

   @Inject
   public MageGearTask(SquireTelderenConfig config, NpcMonitor context) {
      super(config, context);
   }

   public boolean run() {
      if (!this.context.isPlayerInArea() || this.context.hasActiveTarget()) {
         return false;
      } else if (!this.context.hasNearbyLivingNpc()) {
         return false;
      } else if (!this.context.hasLowNpcCount()) {
         return false;
      } else {
         NPC balfrug = NPCs.getNearest(new int[]{AttackProfile.BALFRUG_KREEYATH.getNpcId()});
         if (notNull(balfrug) && !balfrug.isDead()) {
            return false;
         } else {
            int[] gearIds = this.getMageGearIds();
            if (!this.inventoryContains(gearIds)) {
               return false;
            } else {
               this.interactWithItems(gearIds);
               return true;
            }
         }
      }
   }

   private static boolean notNull(Object value) {
      return value != null;
   }
}
