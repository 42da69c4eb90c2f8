/*
 * Spawns slime or lava particles around a player's body, taking each effect's particle count from
 * that effect's section in the plugin's config.
 */
package fr.Mellevio.AdvancedParticlesMenu.particles;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class Line2 {	
	
	public static void spawnSlime(Player p){					
		// Particles centre one block above the feet and spread 0.4, 0.5 and 0.4 blocks on x, y and
		// z.
		p.getLocation().getWorld().spawnParticle(Particle.SLIME, p.getLocation().add(0, 1, 0), 
				Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Slime").getInt("ParticlesNumber"), 0.4, 0.5, 0.4);
	}	
	
	/**
	 * Uses a narrower, taller spread than slime: 0.3, 0.6 and 0.3 blocks.
	 */
	public static void spawnLavapop(Player p){			
		p.getLocation().getWorld().spawnParticle(Particle.LAVA, p.getLocation().add(0, 1, 0), 
				Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Lavapop").getInt("ParticlesNumber"), 0.3, 0.6, 0.3);
	}
	
}
