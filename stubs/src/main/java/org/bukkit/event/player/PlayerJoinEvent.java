// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// fired when a player joins, once the player is online.
package org.bukkit.event.player;

public class PlayerJoinEvent {
}
