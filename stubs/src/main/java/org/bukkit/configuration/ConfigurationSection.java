// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// a section of a YAML file, falling back to the same section of its defaults.
package org.bukkit.configuration;

import java.util.Collections;
import java.util.Map;

public class ConfigurationSection {

	protected Map<?, ?> values = Collections.emptyMap();
	protected ConfigurationSection defaults;

	protected ConfigurationSection() {
	}

	private ConfigurationSection(Map<?, ?> values, ConfigurationSection defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	private Object get(String path) {
		Object value = values.get(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/** The section at this key, or null when neither the file nor the defaults have it. */
	public ConfigurationSection getConfigurationSection(String path) {
		ConfigurationSection inDefaults = defaults != null ? defaults.getConfigurationSection(path) : null;
		Object value = values.get(path);
		return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value, inDefaults) : inDefaults;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value != null ? value.toString() : def;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
