/*
 * Spawns water-splash particles 1 block above a player, with the count taken from ParticlesNumber
 * in the Effect-Splash config section.
 */
package fr.Mellevio.AdvancedParticlesMenu.particles;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class Splash {
   public static void spawnEffect(Player p) {
      // The spread is 0.4, 0.5 and 0.4 blocks on x, y and z, and the Effect-Splash section must
      // exist.
      p.getLocation().getWorld()
              .spawnParticle(Particle.WATER_SPLASH,
                      p.getLocation().add(0D, 1D, 0D),
                      Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Splash")
                              .getInt("ParticlesNumber"), 0.4D, 0.5D, 0.4D);
   }
}
