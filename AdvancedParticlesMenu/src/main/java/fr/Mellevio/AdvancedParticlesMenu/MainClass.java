/*
 * Starts the particle-menu plugin and answers its player commands. On enable it writes the bundled
 * default config.yml when none exists and registers the event listeners through EventsManager.
 * When UpdateCheck is true, it also runs an update check and reports the outcome on the console.
 * onCommand routes /particles to ParticleMenu.openMenu behind an optional configurable permission,
 * and routes /advancedparticlesmenu or /apm to help text or to a reload done through PluginReload.
 * Nearly every message is the configured PluginPrefix followed by a config string, with & codes
 * turned into § color codes.
 */
package fr.Mellevio.AdvancedParticlesMenu;

import fr.Mellevio.AdvancedParticlesMenu.events.EventsManager;
import fr.Mellevio.AdvancedParticlesMenu.utils.PluginReload;
import fr.Mellevio.AdvancedParticlesMenu.utils.Updater;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin
{

	public void onEnable()
	{
			
			// The config
			File fconfig = new File(getDataFolder(), "config.yml");
			// The default file is copied only when no config.yml exists yet, so an edited file
			// already on disk is left as it is on restart.
			if (!fconfig.exists())
			{
				Bukkit.getConsoleSender().sendMessage("§9[§eAM-Particles§9] §eCreating the configuration file...");
				try
				{
					getConfig().options().copyDefaults();
					saveDefaultConfig();
					Bukkit.getConsoleSender().sendMessage("§9[§eAM-Particles§9] §aConfiguration file successfully created !");
				}
				catch (Exception e)
				{
					// A failure here is printed and reported but does not stop enabling, so event
					// registration below still runs.
					e.printStackTrace();
					Bukkit.getConsoleSender().sendMessage("§9[§eAM-Particles§9] §cThe configuration file could not be created correctly !");
				}
			}
		
			// Registers the events
			EventsManager.registerEvents(this);
			
			if (getConfig().getBoolean("UpdateCheck"))
			{				
				// The check is built with the NO_DOWNLOAD type, and its result is compared twice
				// below; only UPDATE_AVAILABLE and DISABLED produce a console message, and every
				// other result stays silent.
				Updater updater = new Updater(this, 101016, getFile(), Updater.UpdateType.NO_DOWNLOAD, true);
				
				if (updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE)
				{
					// replaceAll treats its first argument as a regex, but & has no special
					// meaning there, so every ampersand is replaced; for example "&9[AM] &eNew"
					// becomes "§9[AM] §eNew".
					Bukkit.getConsoleSender().sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("Update-NewVersion").replaceAll("&", "§"));
				}
				else if (updater.getResult() == Updater.UpdateResult.DISABLED)
				{
					Bukkit.getConsoleSender().sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("Update-UpdaterDisable").replaceAll("&", "§"));
				}
			}
				
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Every branch below sends messages and checks permissions through p, so the commands are
		// handled for players only; any other sender is refused.
		if (!(sender instanceof Player))
		{
			sender.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + "§cThis command can only be used by a player.");
			return true;
		}
		Player p = (Player) sender;
		
		/*
		 * /particles :
		 * open the particles menu
		 */
		if (cmd.getName().equalsIgnoreCase("particles"))
		{
			if (args.length == 0)
			{
				// With no arguments the menu opens directly when Menu-EnablePermission is false,
				// and otherwise only for holders of the node named in Menu-OpenPermission.
				if (getConfig().getBoolean("Menu-EnablePermission"))
				{
					if (p.hasPermission(getConfig().getString("Menu-OpenPermission")))
					{
						ParticleMenu.openMenu(p);
					}
					else
					{
						p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				}
				else
				{
					ParticleMenu.openMenu(p);
				}
			}
			else
			{
				// Extra arguments never open the menu. With the permission gate on, holders of
				// Menu-OpenPermission get InvalidCommand and everyone else gets NoPermission; with
				// the gate off, everyone gets InvalidCommand.
				if (getConfig().getBoolean("Menu-EnablePermission"))
				{
					if (p.hasPermission(getConfig().getString("Menu-OpenPermission")))
					{
						p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("InvalidCommand").replaceAll("&", "§"));
					}
					else
					{
						p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				}
				else
				{
					p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("InvalidCommand").replaceAll("&", "§"));
				}
			}
		}
		/*
		 * /advancedparticlesmenu or /apm :
		 * Show the help message or reload the config
		 */
		else if ((cmd.getName().equalsIgnoreCase("advancedparticlesmenu")) || (cmd.getName().equalsIgnoreCase("apm")))
		{
			if (args.length == 0)
			{
				// Either the long or the short help node is enough, since the two are joined with
				// OR.
				if ((p.hasPermission("advancedparticlesmenu.command.help")) || (p.hasPermission("apm.command.help")))
				{
					p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("BasicHelp").replaceAll("&", "§"));
				}
				else
				{
					p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("NoPermission").replaceAll("&", "§"));
				}
			}
			else
			{
				String argument = args[0];
				if (argument.equalsIgnoreCase("help"))
				{
					// Only "/apm help" with nothing after it prints the full command listing;
					// "/apm help x" falls back to the shorter BasicHelp text.
					if (args.length == 1)
					{
						if ((p.hasPermission("advancedparticlesmenu.command.help")) || (p.hasPermission("apm.command.help")))
						{
							p.sendMessage(" §f§l==== §r" + getConfig().getString("PluginPrefix").replaceAll("&", "§") + " §r§f§l====§r" +
							"\n§6/particles §d- §9Open the particles menu");
						}
						else
						{
							p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("NoPermission").replaceAll("&", "§"));
						}
					}
					else
					{
						if ((p.hasPermission("advancedparticlesmenu.command.help")) || (p.hasPermission("apm.command.help")))
						{
							p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("BasicHelp").replaceAll("&", "§"));
						}
						else
						{
							p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("NoPermission").replaceAll("&", "§"));
						}
					}

				}
				else if (argument.equalsIgnoreCase("reload"))
				{
					if (args.length == 1)
					{
						if ((p.hasPermission("advancedparticlesmenu.command.reload")) || (p.hasPermission("apm.command.reload")))
						{
							// Effects are removed and menus closed before reloadConfig so no
							// player keeps state built from the old settings, and open menus
							// close even when the reload renames the menu.
							PluginReload.lunchReload();
							this.reloadConfig();
							// The Reload message and the prefix are read after reloadConfig, so
							// they already use the reloaded text.
							p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("Reload").replaceAll("&", "§"));
						}
						else
						{
							p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("NoPermission").replaceAll("&", "§"));
						}
					}
					else
					{
						// Extra words after reload never trigger a reload. They are handled like
						// an unknown subcommand and checked against the help permission, not the
						// reload one.
						if ((p.hasPermission("advancedparticlesmenu.command.help")) || (p.hasPermission("apm.command.help")))
						{
							p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("BasicHelp").replaceAll("&", "§"));
						}
						else
						{
							p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("NoPermission").replaceAll("&", "§"));
						}
					}

				}
				else
				{
					// Any unknown first argument shows BasicHelp to holders of a help permission.
					if ((p.hasPermission("advancedparticlesmenu.command.help")) || (p.hasPermission("apm.command.help")))
					{
						p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("BasicHelp").replaceAll("&", "§"));
					}
					else
					{
						p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&", "§") + getConfig().getString("NoPermission").replaceAll("&", "§"));
					}
				}
			}
		}
		
		// Returning true on every path, including unmatched command names, keeps Bukkit from
		// printing the command's usage text.
		return true;
	}

}
