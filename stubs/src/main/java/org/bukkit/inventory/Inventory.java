// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// a titled row of slots.
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** The first empty slot, or -1 when there is none. */
	public int firstEmpty() {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] == null) {
				return slot;
			}
		}
		return -1;
	}

	/**
	 * Adds the item to the first stack of the same item that has room for it (64), as the game
	 * does, else puts it in the first empty slot; a full inventory leaves it out.
	 */
	public void addItem(ItemStack item) {
		for (ItemStack stack : items) {
			if (item.isSimilar(stack) && stack.getAmount() + item.getAmount() <= 64) {
				stack.setAmount(stack.getAmount() + item.getAmount());
				return;
			}
		}
		int slot = firstEmpty();
		if (slot >= 0) {
			items[slot] = item;
		}
	}
}
