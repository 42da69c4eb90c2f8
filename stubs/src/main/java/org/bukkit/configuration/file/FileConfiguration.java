// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// a configuration read from a file, with its defaults.
package org.bukkit.configuration.file;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}
}
