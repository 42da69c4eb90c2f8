/*
 * Spawns witch-spell particles 1.1 blocks above a player, with the count taken from
 * ParticlesNumber in the Effect-Magic config section.
 */
package fr.Mellevio.AdvancedParticlesMenu.particles;

import org.bukkit.Bukkit;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class Magic {
   public static void spawnEffect(Player p) {
      // The tall 0.7 y spread against 0.2 on x and z makes a narrow column; the Effect-Magic
      // section must exist.
      p.getLocation().getWorld()
              .spawnParticle(Particle.SPELL_WITCH,
                      p.getLocation().add(0D, 1.1D, 0D),
                      Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Magic")
                              .getInt("ParticlesNumber"), 0.2D, 0.7D, 0.2D);
   }
}
