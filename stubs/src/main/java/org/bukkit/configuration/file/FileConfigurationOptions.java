// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// a configuration's options.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	/** Whether the defaults are written into the file on save; nothing here ever turns it on. */
	public boolean copyDefaults() {
		return false;
	}
}
