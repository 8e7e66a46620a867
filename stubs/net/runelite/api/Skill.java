// Stand-in for the client's skills.
package net.runelite.api;

public enum Skill {
    /**
     * Only RANGED, unlike the client's enum of every skill.
     */
    RANGED
}
