/*
 * Registers both listeners for the given plug-in; creating the particle listener starts its
 * repeating task if players are already online.
 */
package fr.Mellevio.AdvancedParticlesMenu.events;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class EventsManager {
	public static void registerEvents(Plugin pl) {
		PluginManager pm = Bukkit.getPluginManager();

		pm.registerEvents(new MenuEvents(), pl);
		pm.registerEvents(new ParticleManager(), pl);
	}
}
