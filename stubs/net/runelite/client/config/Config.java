// Stand-in for the client's marker of plug-in config interfaces.
package net.runelite.client.config;

public interface Config {
}
