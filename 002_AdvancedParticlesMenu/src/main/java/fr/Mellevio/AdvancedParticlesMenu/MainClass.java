/*
 * Sets up the plugin and handles its commands: on enable it writes the bundled default config.yml
 * if none exists, then registers the event listeners through EventsManager. onCommand serves
 * /particles, which opens ParticleMenu, and /advancedparticlesmenu (alias apm), which shows help
 * or reloads the config. Every message is built from config strings whose '&' colour codes are
 * turned into '§' before sending. The reload path first strips effects through ParticleManager and
 * closes open menus, and only then re-reads the config.
 */
package fr.Mellevio.AdvancedParticlesMenu;

import fr.Mellevio.AdvancedParticlesMenu.events.EventsManager;
import fr.Mellevio.AdvancedParticlesMenu.events.ParticleManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin{
		
	@Override
	public void onEnable() {
		// The default config is only written when no config.yml is on disk, so an existing one
		// with edits is left as it is.
		File fconfig = new File(getDataFolder(), "config.yml");
		if (!fconfig.exists()) {
	    	Bukkit.getConsoleSender().sendMessage("§9[§eAM-Particles§9] §eCreating the configuration file...");
	    	try {
	    		getConfig().options().copyDefaults();
	    		// Copies the config.yml bundled in the plugin jar into the data folder. A failure
	    		// is caught so that the listeners below still get registered.
	    		saveDefaultConfig();
		    	Bukkit.getConsoleSender().sendMessage("§9[§eAM-Particles§9] §aConfiguration file successfully created !");
	    	} catch(Exception e) {
	    		e.printStackTrace();
	    		Bukkit.getConsoleSender().sendMessage("§9[§eAM-Particles§9] §cThe configuration file could not be created correctly !");
	    	}
	    }
		// Runs after the config step, so listeners can read config values from the first event on.
		EventsManager.registerEvents(this);
	}
	
    /**
     * Always returns true, so Bukkit never prints the command's usage line. Config text is
     * coloured by replacing each '&' with '§', for example "&cNo" becomes "§cNo".
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	// The commands are handled for players only; any other sender is refused.
    	if (!(sender instanceof Player)) {
    		sender.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + "§cThis command can only be used by a player.");
    		return true;
    	}
    	Player p = (Player) sender;
    	if (cmd.getName().equalsIgnoreCase("particles")) {
    	    // Bare /particles opens the menu, gated by the permission named in Menu-OpenPermission
    	    // only when Menu-EnablePermission is true.
    	    if(args.length == 0){
        		if(getConfig().getBoolean("Menu-EnablePermission")){
        			if(p.hasPermission(getConfig().getString("Menu-OpenPermission"))){
        			ParticleMenu.openMenu(p);
        			}else{
        			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("NoPermission").replaceAll("&","§"));
        			}
        		}else{
        			ParticleMenu.openMenu(p);
	    		}
    	    }else{
        		// Any argument after /particles is rejected. Players allowed to open the menu get
        		// InvalidCommand, and the rest get NoPermission, so the command's existence is not
        		// confirmed to them.
        		if(getConfig().getBoolean("Menu-EnablePermission")){
        			String openPermission = getConfig().getString("Menu-OpenPermission");
        			if(openPermission != null && p.hasPermission(openPermission)){
        			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("InvalidCommand").replaceAll("&","§"));
            		}else{
            			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("NoPermission").replaceAll("&","§"));
            		}
        		}else{
        			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("InvalidCommand").replaceAll("&","§"));
        		}
    	    }
        }else if(cmd.getName().equalsIgnoreCase("advancedparticlesmenu") || cmd.getName().equalsIgnoreCase("apm")){
    		if(args.length == 0){
    			// Either the advancedparticlesmenu.* or the apm.* node grants each sub-command.
    			if(p.hasPermission("advancedparticlesmenu.command.help") || p.hasPermission("apm.command.help")){
    			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("BasicHelp").replaceAll("&","§"));
    			}else{
        			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("NoPermission").replaceAll("&","§"));
    			}
	    	}else{
    			String argument = args[0];
	    		if(argument.equalsIgnoreCase("help")){
		    		// "/apm help" alone prints the built-in one-line command list. "/apm help x"
		    		// falls back to the configured BasicHelp text.
		    		if(args.length == 1){
		    			if(p.hasPermission("advancedparticlesmenu.command.help") || p.hasPermission("apm.command.help")){
		    			p.sendMessage(" §f§l==== §r" + getConfig().getString("PluginPrefix").replaceAll("&","§") + " §r§f§l====§r\n§6/particles §d- §9Open the particles menu");
		    			}else{
		        			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("NoPermission").replaceAll("&","§"));
		    			}
		    		}else{
		    			if(p.hasPermission("advancedparticlesmenu.command.help") || p.hasPermission("apm.command.help")){
		    			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("BasicHelp").replaceAll("&","§"));
		    			}else{
		        			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("NoPermission").replaceAll("&","§"));
		    			}
		    		}
		    	}else if(argument.equalsIgnoreCase("reload")){
		    		if(args.length == 1){
		    			if(p.hasPermission("advancedparticlesmenu.command.reload") || p.hasPermission("apm.command.reload")){
		    				// This cleanup runs before reloadConfig, so open menus are matched
		    				// against the MenuName they were created with, even if the new file
		    				// changes that title.
		    				for(Player pls : Bukkit.getOnlinePlayers()){
		    					ParticleManager.removeEffect(pls);
		    					// close the particles menu for players who have it open
		    					if(pls.getOpenInventory().getTitle().equals(getConfig().getString("MenuName").replaceAll("&","§"))){
		    					pls.closeInventory();
		    					}
		    				}
		    			reloadConfig();
		    			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("Reload").replaceAll("&","§"));
		    			return true;
		    			}
		    			// Reached only without the reload permission, because the success branch
		    			// returns early.
		    			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("NoPermission").replaceAll("&","§"));
		    		}else{
		    			if(p.hasPermission("advancedparticlesmenu.command.help") || p.hasPermission("apm.command.help")){
			    			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("BasicHelp").replaceAll("&","§"));
		    			}else{
		        			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("NoPermission").replaceAll("&","§"));
		    			}	
		    		}
		    	}else{
	    			if(p.hasPermission("advancedparticlesmenu.command.help") || p.hasPermission("apm.command.help")){
	    			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("BasicHelp").replaceAll("&","§"));
	    			}else{
	        			p.sendMessage(getConfig().getString("PluginPrefix").replaceAll("&","§") + getConfig().getString("NoPermission").replaceAll("&","§"));
	    			}
		    	}
	    	}
    	}
    	// Also reached for a command name matching neither branch, in which case nothing is sent.
    	return true;
    }
}
