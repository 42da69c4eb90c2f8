// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// fired when a player quits, while the player is still online.
package org.bukkit.event.player;

public class PlayerQuitEvent {
}
