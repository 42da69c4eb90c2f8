// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// what owns an inventory; the plug-in's menu has none.
package org.bukkit.inventory;

public interface InventoryHolder {
}
