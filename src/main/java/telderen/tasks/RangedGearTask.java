package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.telderen.SquireTelderenConfig;

import net.unethicalite.api.game.Combat;

@TaskDesc(
   name = "Equipping Ranged Gear",
   priority = 100
)
public class RangedGearTask extends GearTask {

   @Inject
   public RangedGearTask(SquireTelderenConfig config, NpcMonitor context) {
      super(config, context);
   }

   public boolean run() {
      if (!this.context.isPlayerInArea() || this.context.hasActiveTarget()) {
         return false;
      } else if (this.context.hasLowNpcCount()) {
         return false;
      } else if (this.config.useBlowpipe() && Combat.isSpecEnabled() && this.context.getTicksRemaining() > 10) {
         return false;
      } else {
         int[] gearIds = this.getRangedGearIds();
         if (!this.inventoryContains(gearIds)) {
            return false;
         } else {
            this.interactWithItems(gearIds);
            return true;
         }
      }
   }
}
