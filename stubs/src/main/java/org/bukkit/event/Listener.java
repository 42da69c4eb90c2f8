// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// a class whose @EventHandler methods are registered.
package org.bukkit.event;

public interface Listener {
}
