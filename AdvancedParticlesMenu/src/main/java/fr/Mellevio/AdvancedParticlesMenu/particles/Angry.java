/*
 * Spawns angry-villager particles 0.6 blocks above a player, with the count taken from
 * ParticlesNumber in the Effect-Angry config section.
 */
package fr.Mellevio.AdvancedParticlesMenu.particles;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class Angry {
   public static void spawnEffect(Player p) {
      // The spread is 0.3, 0.5 and 0.3 blocks on x, y and z, and the Effect-Angry section must
      // exist.
      p.getLocation().getWorld()
              .spawnParticle(Particle.VILLAGER_ANGRY,
                      p.getLocation().add(0D, 0.6D, 0D),
                      Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Angry")
                              .getInt("ParticlesNumber"), 0.3D, 0.5D, 0.3D);
   }
}
