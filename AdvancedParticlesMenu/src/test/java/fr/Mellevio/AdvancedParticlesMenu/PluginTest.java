package fr.Mellevio.AdvancedParticlesMenu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the built plug-in into the stand-in server, in a folder of its own, and drives it with
 * the lines a user types.
 */
abstract class PluginTest {

	static final File DEFAULT_CONFIG = new File("target/classes/config.yml");

	@TempDir
	File folder;
	Server server;

	File configFile() {
		return new File(folder, "plugins/AdvancedParticlesMenu/config.yml");
	}

	/**
	 * Enables the plug-in. Given settings, as pairs of a key (Section.Key inside a section) and
	 * its value, first write a config.yml that is the default with those changes.
	 */
	@SuppressWarnings("unchecked")
	void start(Object... settings) throws Exception {
		if (settings.length > 0) {
			Map<String, Object> config = defaultConfig();
			for (int i = 0; i < settings.length; i += 2) {
				String[] path = ((String) settings[i]).split("\\.");
				Map<String, Object> section = path.length == 2 ? (Map<String, Object>) config.get(path[0]) : config;
				section.put(path[path.length - 1], settings[i + 1]);
			}
			configFile().getParentFile().mkdirs();
			try (Writer out = new FileWriter(configFile())) {
				new Yaml().dump(config, out);
			}
		}
		server = new Server(folder);
		server.load(new File("target/classes"));
	}

	/** Runs the lines and returns what the server printed meanwhile. */
	List<String> run(String... lines) {
		int from = server.output.size();
		for (String line : lines) {
			server.handle(line);
		}
		return new ArrayList<>(server.output.subList(from, server.output.size()));
	}

	/** This text of the default config, after the prefix, with its colour codes. */
	static String text(String key) throws Exception {
		Map<String, Object> config = defaultConfig();
		return (config.get("PluginPrefix") + (String) config.get(key)).replace('&', '§');
	}

	static Map<String, Object> defaultConfig() throws Exception {
		try (InputStream in = new FileInputStream(DEFAULT_CONFIG)) {
			return new Yaml().load(in);
		}
	}

	/** The line that shows the player was sent this text of the default config. */
	static String sent(String player, String key) throws Exception {
		return "[" + player + "] <- " + text(key);
	}
}
