/*
 * Handles clicks in the particles menu. The inventory is recognised by its title, compared with
 * the configured MenuName, and the clicked item by its display name, compared with each effect
 * section's Name. A match stores an effect number from 1 to 9 in ParticleManager's shared map, and
 * the repeating particle task reads that map to decide what to spawn around each player. The
 * DisableCurrentEffect item clears the choice through removeEffect instead. When a section turns
 * on Enable-Permission, players without its permission get the NoPermission message and the menu
 * stays open. Every click inside the menu is cancelled, so its items can't be taken or moved.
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

		// The cast to Player is needed because ParticleManager keys its map by Player.
		Player p = (Player) e.getWhoClicked();
		// The plug-in is looked up on each click, so every comparison below reads its config as it
		// is currently held in memory.
		Plugin pl = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu");

		// Config text writes colour codes with &, while the title carries §, so every & is swapped
		// before a case-insensitive compare. For example, "&6Particles" becomes "§6Particles".
		// Clicks in any other inventory skip this whole block and are not cancelled.
		if (e.getInventory().getName().equalsIgnoreCase(pl.getConfig().getString("MenuName").replaceAll("&", "§"))) {

			// An empty slot, a click outside the window or an item with no name picks nothing, but
			// the click is cancelled all the same.
			if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()
					|| !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				e.setCancelled(true);
				// Returning here matters because each comparison below calls getDisplayName on the
				// item's meta.
				return;
			}

			// The sections are tried in this order and the first matching Name wins, so if two
			// sections share a Name, the one earlier in the chain is chosen.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig()
					.getConfigurationSection("Effect-Water").getString("Name").replaceAll("&", "§"))) {
				// getBoolean gives false when Enable-Permission is absent, so a section without
				// that key can be picked by anyone.
				if (pl.getConfig().getConfigurationSection("Effect-Water").getBoolean("Enable-Permission")) {
					if (p.hasPermission(
							pl.getConfig().getConfigurationSection("Effect-Water").getString("Permission"))) {
						// Water is effect 1. The order is: store the effect, close the menu, then
						// confirm. The task calls Line1.spawnWater for this player on its next
						// spawning tick, and picking another effect later overwrites the entry.
						ParticleManager.setEffect(p, 1);
						p.closeInventory();
						// The message is PluginPrefix followed by EffectEnable, with %effect%
						// replaced by the converted Name. For example, "&aEnabled %effect%" with
						// Name "&bWater" gives "§aEnabled §bWater".
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
										.getConfig().getConfigurationSection("Effect-Water").getString("Name").replaceAll("&", "§")));
					} else {
						// When the permission is refused, the stored effect is left unchanged and
						// the menu stays open.
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					// With no permission required, the same three steps run for any player.
					ParticleManager.setEffect(p, 1);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
							+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
									.getConfig().getConfigurationSection("Effect-Water").getString("Name").replaceAll("&", "§")));
				}

			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig()
					.getConfigurationSection("Effect-Lava").getString("Name").replaceAll("&", "§"))) {
				// Lava is effect 2, which the task turns into Line1.spawnLava calls.
				if (pl.getConfig().getConfigurationSection("Effect-Lava").getBoolean("Enable-Permission")) {
					if (p.hasPermission(pl.getConfig().getConfigurationSection("Effect-Lava").getString("Permission"))) {
						ParticleManager.setEffect(p, 2);
						p.closeInventory();
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
										.getConfig().getConfigurationSection("Effect-Lava").getString("Name").replaceAll("&", "§")));
					} else {
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					ParticleManager.setEffect(p, 2);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
							+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
									.getConfig().getConfigurationSection("Effect-Lava").getString("Name").replaceAll("&", "§")));
				}

			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig()
					.getConfigurationSection("Effect-Depth").getString("Name").replaceAll("&", "§"))) {
				// Depth is effect 3, spawned through Line1.spawnDepth.
				if (pl.getConfig().getConfigurationSection("Effect-Depth").getBoolean("Enable-Permission")) {
					if (p.hasPermission(pl.getConfig().getConfigurationSection("Effect-Depth").getString("Permission"))) {
						ParticleManager.setEffect(p, 3);
						p.closeInventory();
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
										.getConfig().getConfigurationSection("Effect-Depth").getString("Name").replaceAll("&", "§")));
					} else {
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					ParticleManager.setEffect(p, 3);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
							+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
									.getConfig().getConfigurationSection("Effect-Depth").getString("Name").replaceAll("&", "§")));
				}

			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig()
					.getConfigurationSection("Effect-Note").getString("Name").replaceAll("&", "§"))) {
				// Note is effect 4, spawned through Line1.spawnNote.
				if (pl.getConfig().getConfigurationSection("Effect-Note").getBoolean("Enable-Permission")) {
					if (p.hasPermission(pl.getConfig().getConfigurationSection("Effect-Note").getString("Permission"))) {
						ParticleManager.setEffect(p, 4);
						p.closeInventory();
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
										.getConfig().getConfigurationSection("Effect-Note").getString("Name").replaceAll("&", "§")));
					} else {
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					ParticleManager.setEffect(p, 4);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
							+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
									.getConfig().getConfigurationSection("Effect-Note").getString("Name").replaceAll("&", "§")));
				}

			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig()
					.getConfigurationSection("Effect-Snowball").getString("Name").replaceAll("&", "§"))) {
				// Snowball is effect 5, spawned through Line1.spawnSnowball.
				if (pl.getConfig().getConfigurationSection("Effect-Snowball").getBoolean("Enable-Permission")) {
					if (p.hasPermission(
							pl.getConfig().getConfigurationSection("Effect-Snowball").getString("Permission"))) {
						ParticleManager.setEffect(p, 5);
						p.closeInventory();
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
										.getConfig().getConfigurationSection("Effect-Snowball").getString("Name").replaceAll("&", "§")));
					} else {
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					ParticleManager.setEffect(p, 5);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
							+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
									.getConfig().getConfigurationSection("Effect-Snowball").getString("Name").replaceAll("&", "§")));
				}

			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig()
					.getConfigurationSection("Effect-Splash").getString("Name").replaceAll("&", "§"))) {
				// Splash is effect 6, spawned through Line1.spawnSplash.
				if (pl.getConfig().getConfigurationSection("Effect-Splash").getBoolean("Enable-Permission")) {
					if (p.hasPermission(
							pl.getConfig().getConfigurationSection("Effect-Splash").getString("Permission"))) {
						ParticleManager.setEffect(p, 6);
						p.closeInventory();
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
										.getConfig().getConfigurationSection("Effect-Splash").getString("Name").replaceAll("&", "§")));
					} else {
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					ParticleManager.setEffect(p, 6);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
							+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
									.getConfig().getConfigurationSection("Effect-Splash").getString("Name").replaceAll("&", "§")));
				}

			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig()
					.getConfigurationSection("Effect-Angry").getString("Name").replaceAll("&", "§"))) {
				// Angry is effect 7, spawned through Line1.spawnAngry.
				if (pl.getConfig().getConfigurationSection("Effect-Angry").getBoolean("Enable-Permission")) {
					if (p.hasPermission(pl.getConfig().getConfigurationSection("Effect-Angry").getString("Permission"))) {
						ParticleManager.setEffect(p, 7);
						p.closeInventory();
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
										.getConfig().getConfigurationSection("Effect-Angry").getString("Name").replaceAll("&", "§")));
					} else {
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					ParticleManager.setEffect(p, 7);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
							+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
									.getConfig().getConfigurationSection("Effect-Angry").getString("Name").replaceAll("&", "§")));
				}

			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig()
					.getConfigurationSection("Effect-Magic").getString("Name").replaceAll("&", "§"))) {
				// Magic is effect 8, spawned through Line1.spawnMagic.
				if (pl.getConfig().getConfigurationSection("Effect-Magic").getBoolean("Enable-Permission")) {
					if (p.hasPermission(pl.getConfig().getConfigurationSection("Effect-Magic").getString("Permission"))) {
						ParticleManager.setEffect(p, 8);
						p.closeInventory();
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
										.getConfig().getConfigurationSection("Effect-Magic").getString("Name").replaceAll("&", "§")));
					} else {
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					ParticleManager.setEffect(p, 8);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
							+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
									.getConfig().getConfigurationSection("Effect-Magic").getString("Name").replaceAll("&", "§")));
				}

			} else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(pl.getConfig()
					.getConfigurationSection("Effect-Slime").getString("Name").replaceAll("&", "§"))) {
				// Slime is effect 9, the only effect the task sends to Line2, through spawnSlime.
				if (pl.getConfig().getConfigurationSection("Effect-Slime").getBoolean("Enable-Permission")) {
					if (p.hasPermission(pl.getConfig().getConfigurationSection("Effect-Slime").getString("Permission"))) {
						ParticleManager.setEffect(p, 9);
						p.closeInventory();
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
										.getConfig().getConfigurationSection("Effect-Slime").getString("Name").replaceAll("&", "§")));
					} else {
						p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
								+ pl.getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				} else {
					ParticleManager.setEffect(p, 9);
					p.closeInventory();
					p.sendMessage(pl.getConfig().getString("PluginPrefix").replaceAll("&", "§")
							+ pl.getConfig().getString("EffectEnable").replaceAll("&", "§").replaceAll("%effect%", pl
									.getConfig().getConfigurationSection("Effect-Slime").getString("Name").replaceAll("&", "§")));
				}

			} else if (e.getCurrentItem().getItemMeta().getDisplayName()
					.equalsIgnoreCase(pl.getConfig().getConfigurationSection("DisableCurrentEffect").getString("Name")
							.replaceAll("&", "§"))) {
				// removeEffect sets the entry to 0, which no branch of the task spawns, and sends
				// EffectDisable only when the player had a non-zero effect. With nothing active,
				// no message is sent, but the menu still closes. This item never checks a
				// permission.
				ParticleManager.removeEffect(p);
				p.closeInventory();

			}

			// Cancelling also covers items whose name matches no section, so decorative items in
			// the menu can't be picked up either.
			e.setCancelled(true);
		}
	}
}
