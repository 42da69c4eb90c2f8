// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// a position in a world.
package org.bukkit;

import java.util.Locale;

public class Location {

	private final World world;
	private double x;
	private double y;
	private double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	/** Moves this location and returns it. */
	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}

	@Override
	public String toString() {
		return String.format(Locale.ROOT, "%.1f %.1f %.1f", x, y, z);
	}
}
