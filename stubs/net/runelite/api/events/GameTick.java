// Stand-in for the client's game tick event, posted once a tick.
package net.runelite.api.events;

public class GameTick {
}
