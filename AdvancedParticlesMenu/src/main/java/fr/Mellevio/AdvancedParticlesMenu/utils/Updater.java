package fr.Mellevio.AdvancedParticlesMenu.utils;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Looks on the file-hosting service for a newer release of the plugin. The check runs in the
 * constructor and getResult gives its outcome.
 */
public class Updater {

	public enum UpdateType {
		/** Only looks for a newer release, and downloads nothing. */
		NO_DOWNLOAD
	}

	public enum UpdateResult {
		UPDATE_AVAILABLE, NO_UPDATE, FAIL_CHECK, DISABLED
	}

	private final UpdateResult result;

	/**
	 * With NO_DOWNLOAD, file and announce are not needed: nothing is downloaded and only the
	 * result is reported, by the caller.
	 */
	public Updater(Plugin plugin, int id, File file, UpdateType type, boolean announce) {
		// The updater's own settings sit in plugins/Updater/config.yml; a missing file or key
		// leaves the updater enabled and pointed at the service's public files API.
		YamlConfiguration settings = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder().getParentFile(), "Updater/config.yml"));
		if (settings.getBoolean("disable")) {
			result = UpdateResult.DISABLED;
		} else {
			result = check(settings.getString("host", "https://api.curseforge.com") + "/servermods/files?projectIds=" + id, plugin.getDescription().getVersion());
		}
	}

	private static UpdateResult check(String address, String version) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			JSONArray files;
			try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
				files = (JSONArray) JSONValue.parse(reader);
			}
			// The files are listed oldest first, each name ending with its version, as in
			// "AdvancedParticlesMenu v1.2".
			String name = (String) ((JSONObject) files.get(files.size() - 1)).get("name");
			String latest = name.substring(name.lastIndexOf(' ') + 1).replaceFirst("^[vV]", "");
			return isNewer(latest, version) ? UpdateResult.UPDATE_AVAILABLE : UpdateResult.NO_UPDATE;
		} catch (Exception e) {
			// An unreachable host, an answer that can't be read, or an empty list.
			return UpdateResult.FAIL_CHECK;
		}
	}

	/** Compares the versions number by number, a missing number counting as 0. */
	private static boolean isNewer(String latest, String version) {
		String[] a = latest.split("\\.");
		String[] b = version.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? Integer.parseInt(a[i]) : 0;
			int y = i < b.length ? Integer.parseInt(b[i]) : 0;
			if (x != y) {
				return x > y;
			}
		}
		return false;
	}

	public UpdateResult getResult() {
		return result;
	}
}
