package fr.Mellevio.AdvancedParticlesMenu.events;

import fr.Mellevio.AdvancedParticlesMenu.particles.Depth;
import fr.Mellevio.AdvancedParticlesMenu.particles.Lava;
import fr.Mellevio.AdvancedParticlesMenu.particles.Note;
import fr.Mellevio.AdvancedParticlesMenu.particles.Water;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ParticleManager implements Listener {
	
	/**
	 * Maps each player to an effect code, where 0 means none. removeEffect stores 0 rather than
	 * deleting the entry, which goes when the player quits, and codes outside 1 to 4 spawn nothing.
	 */
	public static HashMap<Player, Integer> particle = new HashMap<Player, Integer>();
	
	/**
	 * Overwrites any earlier code, so a player has at most one effect.
	 */
	public static void setEffect(Player p, int Effect) {
		particle.put(p, Effect);
	}
	
	public static void removeEffect(Player p) {
		if(particle.containsKey(p)) {
			if(particle.get(p) != 0) {
				particle.put(p, 0);
				p.sendMessage(Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getString("PluginPrefix").replaceAll("&", "§") + Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getString("EffectDisable").replaceAll("&", "§"));
			}
		}
	}
	
	/**
	 * Scheduler id of the repeating task, kept so onQuit can cancel it.
	 */
	static int task;
	static int timer = 2;
	
	/**
	 * Players already online when the listener is made, at enable or after a reload, get no join
	 * event, so the task is started here for them.
	 */
	public ParticleManager() {
		if (!Bukkit.getOnlinePlayers().isEmpty()) {
			onJoin(null);
		}
	}
	
    @EventHandler
    public void onJoin(PlayerJoinEvent e)
    {
    	int playercount = Bukkit.getOnlinePlayers().size();
    	
    	// Start the shared particle task when the first player joins, or from the constructor with a
    	// null event; effects spawn every 2 ticks
    	if(playercount == 1 || e == null) {
    		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu"), new Runnable() {
    			@Override
    			public void run() {
    				// The task runs every tick after a 1-tick delay. Counting down from 2 and
    				// resetting at 0 skips every other tick.
    				timer--;
    				
    				if(timer == 0) {
    					for(Player pls : Bukkit.getOnlinePlayers()) {
    						if(particle.containsKey(pls)) {
    							if(particle.get(pls) == 1) {
    								Water.spawnEffect(pls);
    							} else if (particle.get(pls) == 2) {
    								Lava.spawnEffect(pls);
    							} else if (particle.get(pls) == 3) {
    								Depth.spawnEffect(pls);
    							} else if (particle.get(pls) == 4) {
    								Note.spawnEffect(pls);
    							}
    						}
    					}
    					timer = 2;
    				}
    			}
    		}, 1L, 1L);
    	}
    }
    
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
    	// The player's entry goes, so the map keeps no one who left.
    	particle.remove(e.getPlayer());
    	int playercount = Bukkit.getOnlinePlayers().size();
    	
    	// The quitting player is still counted, so 1 means the server is becoming empty
    	if(playercount == 1) {
    		Bukkit.getScheduler().cancelTask(task);
    		// Resets the countdown so a restarted task begins from 2 again.
    		timer = 2;
    	}
    }
}
