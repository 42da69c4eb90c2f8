package fr.Mellevio.AdvancedParticlesMenu.events;

import fr.Mellevio.AdvancedParticlesMenu.particles.Line1;
import fr.Mellevio.AdvancedParticlesMenu.particles.Line2;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Keeps each player's chosen effect and draws all of them from one shared repeating task.
 */
public class ParticleManager implements Listener {
	/**
	 * 0 means no effect, and 1 to 9 choose a spawn method in the task. Players with no entry get
	 * no particles.
	 */
	public static HashMap<Player, Integer> particle = new HashMap<>();
	/**
	 * Id of the repeating task. It is started when the first player joins, or when the plug-in is
	 * enabled with players online, and cancelled when the last one leaves.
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

	public static void setEffect(Player p, int Effect) {
		particle.put(p, Effect);
	}
	
	public static void removeEffect(Player p) {
		// Only an active effect is cleared, so a second disable gives no message. The entry is
		// kept with the value 0 instead of being removed.
		if (particle.containsKey(p)&& particle.get(p) != 0) {
			particle.put(p, 0);
			p.sendMessage(Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getString("PluginPrefix").replaceAll("&", "§") + Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getString("EffectDisable").replaceAll("&", "§"));
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		int playercount = Bukkit.getOnlinePlayers().size();
		// The joining player is already counted here, so a count of 1 means the server was empty.
		// This keeps a single task running. A null event comes from the constructor.
		if (playercount == 1 || e == null) {
			// Runs every tick, but spawns particles only every second tick
			task = Bukkit.getScheduler().scheduleSyncRepeatingTask(
					Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu"), new Runnable() {

						@Override
						public void run() {
							timer--;

							if (timer == 0) {
								for (Player pls : Bukkit.getOnlinePlayers()) {
									if (particle.containsKey(pls)) {
										if (particle.get(pls) == 1) {
											Line1.spawnWater(pls);
										} else {
											if (particle.get(pls) == 2) {
												Line1.spawnLava(pls);
											} else {
												if (particle.get(pls) == 3) {
													Line1.spawnDepth(pls);
												} else {
													if (particle.get(pls) == 4) {
														Line1.spawnNote(pls);
													} else {
														if (particle.get(pls) == 5) {
															Line1.spawnSnowball(pls);
														} else {
															if (particle.get(pls) == 6) {
																Line1.spawnSplash(pls);
															} else {
																if (particle.get(pls) == 7) {
																	Line1.spawnAngry(pls);
																} else {
																	if (particle.get(pls) == 8) {
																		Line1.spawnMagic(pls);
																	} else {
																		if (particle.get(pls) == 9) {
																			Line2.spawnSlime(pls);
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
								
								// Reset after each round, so with 2 a round runs every second
								// tick.
								timer = 2;
							}
						}
					}, 1, 1);
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// The player's entry goes, so the map keeps no one who left.
		particle.remove(e.getPlayer());
		int playercount = Bukkit.getOnlinePlayers().size();
		// The quitting player is still counted here, so 1 means the last player is leaving.
		if (playercount == 1) {
			Bukkit.getScheduler().cancelTask(task);
			// Reset so the next task starts a full two-tick countdown.
			timer = 2;
		}
	}
}
