/*
 * Declares the plug-in's settings in config group "squiretelderen": a ranged and a mage gear
 * setup, a choice of ranged and mage prayer, and four switches. Each default method supplies the
 * value used while nothing is stored. LoadedPlugin.setConfig writes under this group name, so
 * tests pass these keyName strings as keys.
 */
package gg.normetro.telderen;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@ConfigGroup("squiretelderen")
public interface SquireTelderenConfig extends Config {
    @ConfigItem(keyName = "rangedGear", name = "Ranged gear")
    default ConfigStorageBox<EquipmentSetup> rangedGear() {
        return new ConfigStorageBox<>(null);
    }

    @ConfigItem(keyName = "mageGear", name = "Mage gear")
    default ConfigStorageBox<EquipmentSetup> mageGear() {
        // With this empty default, FlickPrayersTaskTest sees ranged prayers until mageGear is set
        // to a setup holding the worn weapon's id.
        return new ConfigStorageBox<>(null);
    }

    @ConfigItem(keyName = "rangePrayer", name = "Range prayer")
    default RangePrayer rangePrayer() {
        // EAGLE_EYE is the offensive prayer FlickPrayersTaskTest expects while nothing is
        // configured; MYSTIC_MIGHT plays the same part for mage below.
        return RangePrayer.EAGLE_EYE;
    }

    @ConfigItem(keyName = "magePrayer", name = "Mage prayer")
    default MagePrayer magePrayer() {
        return MagePrayer.MYSTIC_MIGHT;
    }

    @ConfigItem(keyName = "useBloodBarrage", name = "Use blood barrage")
    default boolean useBloodBarrage() {
        return true;
    }

    @ConfigItem(keyName = "turnOffRun", name = "Turn off run while looting")
    default boolean turnOffRun() {
        return false;
    }

    @ConfigItem(keyName = "useBlowpipe", name = "Use blowpipe")
    default boolean useBlowpipe() {
        return false;
    }

    @ConfigItem(keyName = "altarTeleport", name = "Teleport to house altar")
    default boolean altarTeleport() {
        return false;
    }
}
