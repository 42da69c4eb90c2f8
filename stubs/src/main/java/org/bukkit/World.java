// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// a world that prints each particle drawn in it.
package org.bukkit;

import java.util.Locale;

public class World {

	private final String name;
	private final Server server;

	World(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
		server.print(String.format(Locale.ROOT, "[%s] particle %s x%d at %s spread %.2f %.2f %.2f", name, particle, count, location, offsetX, offsetY, offsetZ));
	}
}
