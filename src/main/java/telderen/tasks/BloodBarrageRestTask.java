package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.telderen.SquireTelderenConfig;

import java.util.Comparator;
import java.util.stream.Stream;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
   name = "Blood barragin rest"
)
public class BloodBarrageRestTask extends Task {
   private final NpcMonitor npcMonitor;
   private final SquireTelderenConfig config;
   private final Client client;

   public boolean run() {
      if (!npcMonitor.isPlayerInArea() || npcMonitor.hasActiveTarget()) {
         return false;
      } else if (!npcMonitor.hasLowNpcCount()) {
         return false;
      } else {
         NPC balfrug = NPCs.getNearest(new int[]{AttackProfile.BALFRUG_KREEYATH.getNpcId()});
         if (notNull(balfrug) && !balfrug.isDead()) {
            return false;
         } else {
            NPC tstanon = NPCs.getNearest(new int[]{AttackProfile.TSTANON_KARLAK.getNpcId()});
            NPC zakln = NPCs.getNearest(new int[]{AttackProfile.ZAKLN_GRITCH.getNpcId()});
            if (notNull(zakln) && !zakln.isDead()) {
               if (notNull(tstanon)) {
                  WorldArea zaklnArea = zakln.getWorldArea();
                  if (!tstanon.getWorldArea().contains(zakln.getWorldLocation())) {
                     // Walk to the diagonal neighbour of Zakl'n's area that lies farthest from Tstanon
                     Movement.walkTo(zaklnArea.toWorldPointList().stream().flatMap((point) -> {
                        return Stream.of(new WorldPoint[]{point.dx(1).dy(1), point.dx(-1).dy(-1), point.dx(1).dy(-1), point.dx(-1).dy(1)});
                     }).max(Comparator.comparingDouble((point) -> {
                        return point.distanceTo2DHypotenuse(tstanon.getWorldLocation());
                     })).orElse(zaklnArea.getCenter()));
                     sleep(4);
                     return true;
                  }
               }

               return this.castBloodSpell(zakln);
            } else {
               return notNull(tstanon) && !tstanon.isDead() ? this.castBloodSpell(tstanon) : false;
            }
         }
      }
   }

   private boolean castBloodSpell(NPC target) {
      SpellBook.Ancient spell;
      if (config.useBloodBarrage()) {
         spell = SpellBook.Ancient.BLOOD_BARRAGE;
      } else {
         spell = SpellBook.Ancient.BLOOD_BURST;
      }

      if (!spell.canCast()) {
         return false;
      } else {
         Magic.cast(spell, target);
         sleep(4);
         return true;
      }
   }

   @Inject
   public BloodBarrageRestTask(NpcMonitor npcMonitor, SquireTelderenConfig config, Client client) {
      this.npcMonitor = npcMonitor;
      this.config = config;
      this.client = client;
   }

   private static boolean notNull(Object value) {
      return value != null;
   }
}
