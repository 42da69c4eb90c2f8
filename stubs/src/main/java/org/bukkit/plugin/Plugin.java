// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// a loaded plug-in.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	FileConfiguration getConfig();

	File getDataFolder();

	PluginDescriptionFile getDescription();
}
