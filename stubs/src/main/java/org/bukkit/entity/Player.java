// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// a player who is sent messages, holds permissions, stands somewhere and opens inventories.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements CommandSender {

	private final String name;
	private final Location location;
	private final Server server;
	private final Set<String> permissions = new HashSet<>();
	private final Inventory crafting = new Inventory(5, "container.crafting");
	private Inventory open;

	public Player(String name, Location location, Server server) {
		this.name = name;
		this.location = location;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] <- " + message);
	}

	/** A copy, which the caller may move. */
	public Location getLocation() {
		return location.clone();
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		server.print("[" + name + "] opens \"" + inventory.getName() + "\"");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				server.print("[" + name + "]   slot " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	public void closeInventory() {
		if (open != null) {
			server.print("[" + name + "] closes \"" + open.getName() + "\"");
			open = null;
		}
	}

	public InventoryView getOpenInventory() {
		return new InventoryView(open != null ? open : crafting);
	}
}
