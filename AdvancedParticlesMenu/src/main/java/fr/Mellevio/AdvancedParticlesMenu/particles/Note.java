/*
 * Spawns note particles 1.1 blocks above a player, with the count taken from ParticlesNumber in
 * the Effect-Note config section.
 */
package fr.Mellevio.AdvancedParticlesMenu.particles;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class Note {
   public static void spawnEffect(Player p) {
      // The spread is 0.32, 0.7 and 0.32 blocks on x, y and z, and the Effect-Note section must
      // exist.
      p.getLocation().getWorld()
              .spawnParticle(Particle.NOTE, p.getLocation()
                      .add(0D, 1.1D, 0D), Bukkit.getPluginManager()
                      .getPlugin("AdvancedParticlesMenu").getConfig()
                      .getConfigurationSection("Effect-Note").getInt("ParticlesNumber"), 0.32D, 0.7D, 0.32D);
   }
}
