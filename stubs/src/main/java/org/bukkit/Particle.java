// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// the particles that the plug-in draws.
package org.bukkit;

public enum Particle {
	DRIP_WATER, DRIP_LAVA, SUSPENDED_DEPTH, NOTE, SNOWBALL, WATER_SPLASH, VILLAGER_ANGRY, SPELL_WITCH, SLIME, LAVA
}
