package gg.normetro.telderen;

import net.runelite.api.Prayer;

/**
 * The prayers turned on while fighting with mage gear; the first is the offensive prayer.
 */
public enum MagePrayer {
    MYSTIC_MIGHT(Prayer.MYSTIC_MIGHT),
    AUGURY(Prayer.AUGURY);

    private final Prayer[] prayers;

    MagePrayer(Prayer... prayers) {
        this.prayers = prayers;
    }

    public Prayer[] getPrayers() {
        return prayers;
    }
}
