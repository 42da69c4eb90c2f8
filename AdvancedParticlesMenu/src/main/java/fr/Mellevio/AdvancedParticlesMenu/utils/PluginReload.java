/*
 * Clears every online player's particle effect and closes the plugin menu for anyone viewing it,
 * before a reload.
 */
package fr.Mellevio.AdvancedParticlesMenu.utils;

import fr.Mellevio.AdvancedParticlesMenu.events.ParticleManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Classe permettant de reload le plugin.
 *
 */
public class PluginReload {

	public static void lunchReload() {

		for (Player pls : Bukkit.getOnlinePlayers()) {
			ParticleManager.removeEffect(pls);
			// The configured menu name uses & colour codes, so they become § codes to match the
			// inventory title.
			if (Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu")
					.getConfig().getString("MenuName").replaceAll("&", "§").equals(pls.getOpenInventory().getTitle())) {
				pls.closeInventory();
			}
		}
	}
}
