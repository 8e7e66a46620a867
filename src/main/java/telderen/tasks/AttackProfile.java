/*
 * Maps each of K'ril's three minions to the protection prayer for its attack, plus the NPC,
 * projectile and animation ids that identify that attack. fromNpc and fromProjectile scan the
 * constants in declaration order and return the first match, or null when nothing matches, so
 * callers must handle null.
 */
package telderen.tasks;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;

/**
 * K'ril's three minions: how each attacks and the prayer that protects from it.
 */
public enum AttackProfile {
    /**
     * A projectile id of -1 gives the melee minion no projectile; fromProjectile matches it only
     * for a projectile whose id is also -1.
     */
    TSTANON_KARLAK(3130, Prayer.PROTECT_FROM_MELEE, -1, 64),
    ZAKLN_GRITCH(3131, Prayer.PROTECT_FROM_MISSILES, 1209, 7077),
    BALFRUG_KREEYATH(3132, Prayer.PROTECT_FROM_MAGIC, 1213, 4630);

    private final int npcId;
    private final Prayer prayer;
    private final int projectileId;
    private final int animationId;

    AttackProfile(int npcId, Prayer prayer, int projectileId, int animationId) {
        this.npcId = npcId;
        this.prayer = prayer;
        this.projectileId = projectileId;
        this.animationId = animationId;
    }

    public int getNpcId() {
        return npcId;
    }

    public Prayer getPrayer() {
        return prayer;
    }

    public int getAnimationId() {
        return animationId;
    }

    /**
     * Returns null for any NPC whose id is none of the three.
     */
    public static AttackProfile fromNpc(NPC npc) {
        for (AttackProfile profile : values()) {
            if (profile.npcId == npc.getId()) {
                return profile;
            }
        }
        return null;
    }

    public static AttackProfile fromProjectile(Projectile projectile) {
        for (AttackProfile profile : values()) {
            if (profile.projectileId == projectile.getId()) {
                return profile;
            }
        }
        return null;
    }
}
