// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// an item made from its numeric id.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final int type;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(int type) {
		this.type = type;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	@Override
	public String toString() {
		return meta.getDisplayName() != null ? meta.getDisplayName() : "item " + type;
	}
}
