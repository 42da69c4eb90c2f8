/*
 * Handles clicks in the particle menu that ParticleMenu opens. A click counts only when the window
 * title equals the colored MenuName. The clicked item is then identified by comparing its display
 * name, case ignored, with each effect's configured Name. A match stores an effect code through
 * ParticleManager.setEffect (water 1, lava 2, depth 3, note 4, the codes its repeating task
 * dispatches on), closes the menu and sends the EffectEnable message, while the turn-off icon
 * calls removeEffect instead. Every click inside the menu is cancelled, so icons cannot be taken
 * out.
 */
package fr.Mellevio.AdvancedParticlesMenu.events;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.Plugin;

public class MenuEvents implements Listener {
	
	@EventHandler
	public void onClickMenu(InventoryClickEvent e) {
		// getWhoClicked returns a HumanEntity, and it is cast here to reach permission checks and
		// messages.
		Player p = (Player) e.getWhoClicked();
		Plugin pl = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu");
		// Clicks in any other inventory fall through untouched, so they are neither handled nor
		// cancelled.
		if (e.getInventory().getName().equalsIgnoreCase(pl.getConfig().getString("MenuName").replaceAll("&", "§"))) {
			// An empty slot, a click outside the window or an item with no name picks nothing, but
			// the click is cancelled all the same.
			if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				e.setCancelled(true);
				return;
			}
			// The branches are tried in order: water, lava, depth, note, then turn-off. If two
			// configured names are equal, the earlier effect wins. A placeholder for a disabled
			// effect matches none of them unless its name equals one, so its click is only
			// cancelled.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getConfigurationSection("Effect-Water").getString("Name").replaceAll("&", "§"))) {
				// With Enable-Permission false anyone can pick the effect. With it true, a player
				// lacking the Permission node gets the NoPermission message and the menu stays
				// open.
				if(pl.getConfig().getConfigurationSection("Effect-Water").getBoolean("Enable-Permission")) {
					if(p.hasPermission(pl.getConfig().getConfigurationSection("Effect-Water").getString("Permission"))) {
						ParticleManager.setEffect(p, 1);
						p.closeInventory();
						// The message is PluginPrefix followed by EffectEnable, with %effect%
						// replaced by the colored effect name. For example, prefix "&7[P] ",
						// EffectEnable "Now using %effect%" and Name "&bWater" give "§7[P] Now
						// using §bWater".
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§") + pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl.getConfig().getConfigurationSection("Effect-Water").getString("Name").replaceAll("&", "§")));
					} else {
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§") + pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					ParticleManager.setEffect(p, 1);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§") + pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl.getConfig().getConfigurationSection("Effect-Water").getString("Name").replaceAll("&", "§")));
				}
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getConfigurationSection("Effect-Lava").getString("Name").replaceAll("&", "§"))) {
				if(pl.getConfig().getConfigurationSection("Effect-Lava").getBoolean("Enable-Permission")) {
					if(p.hasPermission(pl.getConfig().getConfigurationSection("Effect-Lava").getString("Permission"))) {
						ParticleManager.setEffect(p, 2);
						p.closeInventory();
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§") + pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl.getConfig().getConfigurationSection("Effect-Lava").getString("Name").replaceAll("&", "§")));
					} else {
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§") + pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					ParticleManager.setEffect(p, 2);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§") + pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl.getConfig().getConfigurationSection("Effect-Lava").getString("Name").replaceAll("&", "§")));
				}
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getConfigurationSection("Effect-Depth").getString("Name").replaceAll("&", "§"))) {
				if(pl.getConfig().getConfigurationSection("Effect-Depth").getBoolean("Enable-Permission")) {
					if(p.hasPermission(pl.getConfig().getConfigurationSection("Effect-Depth").getString("Permission"))) {
						ParticleManager.setEffect(p, 3);
						p.closeInventory();
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§") + pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl.getConfig().getConfigurationSection("Effect-Depth").getString("Name").replaceAll("&", "§")));
					} else {
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§") + pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					ParticleManager.setEffect(p, 3);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§") + pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl.getConfig().getConfigurationSection("Effect-Depth").getString("Name").replaceAll("&", "§")));
				}
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getConfigurationSection("Effect-Note").getString("Name").replaceAll("&", "§"))) {
				if(pl.getConfig().getConfigurationSection("Effect-Note").getBoolean("Enable-Permission")) {
					if(p.hasPermission(pl.getConfig().getConfigurationSection("Effect-Note").getString("Permission"))) {
						ParticleManager.setEffect(p, 4);
						p.closeInventory();
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§") + pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl.getConfig().getConfigurationSection("Effect-Note").getString("Name").replaceAll("&", "§")));
					} else {
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§") + pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					ParticleManager.setEffect(p, 4);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§") + pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl.getConfig().getConfigurationSection("Effect-Note").getString("Name").replaceAll("&", "§")));
				}
			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig().getConfigurationSection("DisableCurrentEffect").getString("Name").replaceAll("&", "§"))) {
				// removeEffect sends EffectDisable only when the player had a nonzero effect code,
				// but the menu closes either way.
				ParticleManager.removeEffect(p);
				p.closeInventory();
			}
			
			// Cancelling after the effect is stored keeps the clicked icon in its slot instead of
			// letting it move to the player's cursor.
			e.setCancelled(true);
		}
	}
}
