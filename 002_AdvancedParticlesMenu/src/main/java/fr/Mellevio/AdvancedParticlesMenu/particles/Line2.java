/*
 * Spawns a slime particle cloud around a player, taking the particle count from the plugin
 * config's Effect-Slime section, which must exist.
 */
package fr.Mellevio.AdvancedParticlesMenu.particles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class Line2 {

    /**
     * Particules: Particules de slime.
     *
     * @param p {@link org.bukkit.entity.Player}.
     */
    public static void spawnSlime(Player p) {
        Location loc = p.getLocation();
        int number = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Slime").getInt("ParticlesNumber");
        // The cloud is centred one block above the feet, near mid-body, with a spread of 0.4
        // sideways and 0.5 vertically.
        loc.getWorld().spawnParticle(Particle.SLIME, loc.add(0, 1, 0), number, 0.4, 0.5, 0.4);
    }

}
