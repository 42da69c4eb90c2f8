// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// fired when a player quits, while the player is still online.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent {

	private final Player player;

	public PlayerQuitEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
