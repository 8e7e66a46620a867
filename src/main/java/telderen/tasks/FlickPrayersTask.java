package telderen.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.telderen.SquireTelderenConfig;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Flicking prayers", priority = 25)
public class FlickPrayersTask extends Task {

    private final NpcMonitor context;
    private final PrayerTracker prayerLookup;
    private final SquireTelderenConfig config;

    private int lastFlickTick = -1;

    @Inject
    public FlickPrayersTask(NpcMonitor context, PrayerTracker prayerLookup, SquireTelderenConfig config) {
        this.context = context;
        this.prayerLookup = prayerLookup;
        this.config = config;
    }

    private int[] getSelectedIds(ConfigStorageBox<EquipmentSetup> box) {
        EquipmentSetup selected = box.selected(EquipmentSetup.class);
        return selected != null ? selected.getIds() : new int[0];
    }



    @Override
    public boolean run() {

        if (!context.isPlayerInArea()) return false;

        int tick = Static.getClient().getTickCount();
        Prayer currentPrayer = this.prayerLookup.getPrayer(0, context.hasActiveTarget());
        Prayer attackStylePrayer = this.prayerLookup.getPrayer(1, context.hasActiveTarget());

        if (context.hasActiveTarget()) {
            if (!context.hasNearbyObject()) {
                attackStylePrayer = Prayer.PROTECT_FROM_MELEE;
            } else if (context.hasNearbyObject() && (lastFlickTick == -1)) {
                lastFlickTick = tick;
            } else {
                // protect from melee for the first 20 ticks after engaging
                if ((tick - lastFlickTick) <= 20) {
                    attackStylePrayer = Prayer.PROTECT_FROM_MELEE;
                }
            }
        } else {
            lastFlickTick = -1;
        }

        Prayer[] defense = config.rangePrayer().getPrayers();
        Item weaponSlotItem = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        Prayer offensivePrayer = config.magePrayer().getPrayers()[0];

        if (weaponSlotItem != null && isMageGearItem(weaponSlotItem.getId())) {
            defense = config.magePrayer().getPrayers();
            offensivePrayer = config.rangePrayer().getPrayers()[0];
        }

        List<Prayer> prayers = new ArrayList<>(List.of(defense));
        prayers.add(attackStylePrayer);

        if (currentPrayer != null && currentPrayer != attackStylePrayer && Prayers.isEnabled(currentPrayer)) {
            WidgetPackets.widgetFirstOption(Widgets.get(currentPrayer.getWidgetInfo()));
        }

        if (Prayers.isEnabled(offensivePrayer)) {
            WidgetPackets.widgetFirstOption(Widgets.get(offensivePrayer.getWidgetInfo()));
        }

        if (clickPrayers(prayers, false)) {
            sleep(1);
        }

        clickPrayers(prayers, true);

        return true;
    }

    private boolean isMageGearItem(int id) {
        for (int i : getSelectedIds(config.mageGear())) {
            if (i == id) return true;
        }
        return false;
    }

    /**
     * Clicks the enabled prayers of the list, or every prayer when clickAll is set.
     * Returns whether a disabled prayer was skipped.
     */
    private boolean clickPrayers(List<Prayer> prayers, boolean clickAll) {

        boolean skipped = false;

        for (Prayer p : prayers) {
            if (p == Prayer.PROTECT_ITEM) continue;
            if (!Prayers.isEnabled(p) && !clickAll) {
                if (!Prayers.isEnabled(p)) {
                    skipped = true;
                }
                continue;
            }

            Widget prayerWidget = Widgets.get(p.getWidgetInfo());
            if (prayerWidget == null) continue;
            WidgetPackets.widgetFirstOption(prayerWidget);
        }

        return skipped;
    }
}
