package fr.Mellevio.AdvancedParticlesMenu.events;

import fr.Mellevio.AdvancedParticlesMenu.particles.Angry;
import fr.Mellevio.AdvancedParticlesMenu.particles.Depth;
import fr.Mellevio.AdvancedParticlesMenu.particles.Lava;
import fr.Mellevio.AdvancedParticlesMenu.particles.Note;
import fr.Mellevio.AdvancedParticlesMenu.particles.Snowball;
import fr.Mellevio.AdvancedParticlesMenu.particles.Splash;
import fr.Mellevio.AdvancedParticlesMenu.particles.Water;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ParticleManager implements Listener
{
	public static HashMap<Player, Integer> particle =  new HashMap<Player, Integer>();
	static int task;
	static int timer = 2;
	
	/**
	 * Players already online when the listener is made, at enable or after a reload, get no join
	 * event, so the task is started here for them.
	 */
	public ParticleManager()
	{
		if(!Bukkit.getOnlinePlayers().isEmpty())
		{
			onJoin(null);
		}
	}
	
	public static void setEffect(Player p, int Effect)
	{
		particle.put(p, Effect);
	}
	
	public static void removeEffect(Player p)
	{
		if(particle.containsKey(p))
		{
			// Zero means no effect, so the message is sent only when one was active.
			if(particle.get(p) != 0)
			{
				particle.put(p, 0);
				// Config text uses & for colour codes, which are turned into §.
				p.sendMessage(Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getString("PluginPrefix").replaceAll("&","§") + Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getString("EffectDisable").replaceAll("&","§"));
			}
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		int playercount = Bukkit.getOnlinePlayers().size();
		// The joining player is already counted, so one means the server was empty and no task is
		// running yet. A null event comes from the constructor.
		if(playercount==1 || e == null)
		{
			// Runs every tick after a one-tick delay; with timer starting at 2, effects spawn
			// every second tick.
			task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu"), new Runnable() 
			{
				@Override
				public void run()
				{
					// Counts down each tick and spawns the selected effects when it reaches zero
					timer--;
					if (timer == 0){
							for (Player pls : Bukkit.getOnlinePlayers())
								if(particle.containsKey(pls))
								{
									// Codes 1 to 7 pick an effect; 0 or any other value spawns
									// nothing.
									if(particle.get(pls) == 1)
									{
										Water.spawnEffect(pls);
									}
									
									else if(particle.get(pls) == 2)
									{
										Lava.spawnEffect(pls);
									}
									
									else if(particle.get(pls) == 3)
									{
										Depth.spawnEffect(pls);
									}
									
									else if(particle.get(pls) == 4)
									{
										Note.spawnEffect(pls);
									}
									
									else if(particle.get(pls) == 5)
									{
										Snowball.spawnEffect(pls);
									}
									
									else if(particle.get(pls) == 6)
									{
										Splash.spawnEffect(pls);
									}
									
									else if(particle.get(pls) == 7)
									{
										Angry.spawnEffect(pls);
									}
								}
							timer = 2;
					}
				}
			}, 1L, 1L);
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		// The player's entry goes, so the map keeps no one who left.
		particle.remove(e.getPlayer());
		int playercount = Bukkit.getOnlinePlayers().size();
		// The quitting player still counts as online during this event, so one means the last
		// player is leaving. The task stops and the countdown resets for the next first join.
		if(playercount==1)
		{
			Bukkit.getScheduler().cancelTask(task);
			timer = 2;
		}
	}	
}
