/*
 * Spawns lava drips 2.2 blocks above a player, with the count taken from ParticlesNumber in the
 * Effect-Lava config section.
 */
package fr.Mellevio.AdvancedParticlesMenu.particles;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class Lava {
   public static void spawnEffect(Player p) {
      // A y spread of zero keeps every drip at one height, scattered only by 0.3 on x and z; the
      // Effect-Lava section must exist.
      p.getLocation().getWorld()
              .spawnParticle(Particle.DRIP_LAVA, p.getLocation()
                      .add(0D, 2.2D, 0D), Bukkit.getPluginManager()
                      .getPlugin("AdvancedParticlesMenu").getConfig()
                      .getConfigurationSection("Effect-Lava").getInt("ParticlesNumber"), 0.3D, 0D, 0.3D);
   }
}
