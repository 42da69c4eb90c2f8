// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// whoever a message can be sent to.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
