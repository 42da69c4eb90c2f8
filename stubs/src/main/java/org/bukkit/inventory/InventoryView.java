// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// what a player has open: a menu, or else their own crafting grid.
package org.bukkit.inventory;

public class InventoryView {

	private final Inventory top;

	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public String getTitle() {
		return top.getName();
	}
}
