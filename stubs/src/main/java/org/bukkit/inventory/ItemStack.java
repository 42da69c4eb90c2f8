// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// a stack of items made from their numeric id.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final int type;
	private int amount = 1;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(int type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** Whether the item has a meta that holds anything, here a display name. */
	public boolean hasItemMeta() {
		return meta.hasDisplayName();
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	/** The same item, whatever the amount: the same id and the same display name. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && Objects.equals(meta.getDisplayName(), other.meta.getDisplayName());
	}

	@Override
	public String toString() {
		return (meta.getDisplayName() != null ? meta.getDisplayName() : "item " + type) + (amount > 1 ? " x" + amount : "");
	}
}
