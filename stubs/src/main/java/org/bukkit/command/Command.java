// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// a command of plugin.yml, named by its name even when an alias was typed.
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
