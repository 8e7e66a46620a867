package gg.normetro.telderen;

import net.runelite.api.Prayer;

/**
 * The prayers turned on while fighting with ranged gear; the first is the offensive prayer.
 */
public enum RangePrayer {
    EAGLE_EYE(Prayer.EAGLE_EYE),
    RIGOUR(Prayer.RIGOUR);

    private final Prayer[] prayers;

    RangePrayer(Prayer... prayers) {
        this.prayers = prayers;
    }

    public Prayer[] getPrayers() {
        return prayers;
    }
}
