/*
 * Each method spawns one kind of particle around a player in the same way. It reads the player's
 * location and takes a particle count from that method's own Effect- section of the plugin's
 * config. It then spawns that many particles at a raised point with a spread around it. The
 * methods share no state and may be called in any order. The config is read on every call, so a
 * changed value is used on the next call.
 */
package fr.Mellevio.AdvancedParticlesMenu.particles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public class Line1 {

    /**
     * Particules: Gouttes d'eau.
     *
     * @param p {@link org.bukkit.entity.Player}.
     */
    public static void spawnWater(Player p) {
        Location loc = p.getLocation();
        // If the ParticlesNumber key is missing, getInt returns its default of 0.
        int number = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Water").getInt("ParticlesNumber");
        // add moves loc itself and returns it, so the raised point goes straight into the call.
        // The drops start 2.2 blocks above the feet, just over the head: a player at y 64 gets
        // them at y 66.2. With no vertical spread, they stay in one flat layer spread 0.3 along x
        // and z.
        loc.getWorld().spawnParticle(Particle.DRIP_WATER, loc.add(0, 2.2, 0), number, 0.3, 0, 0.3);
    }

    /**
     * Particules: Gouttes de lave.
     *
     * @param p {@link org.bukkit.entity.Player}.
     */
    public static void spawnLava(Player p) {
        Location loc = p.getLocation();
        int number = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Lava").getInt("ParticlesNumber");
        // Same height and spread as the water drops, so the two effects differ only in particle
        // type.
        loc.getWorld().spawnParticle(Particle.DRIP_LAVA, loc.add(0, 2.2, 0), number, 0.3, 0, 0.3);
    }

    /**
     * Particules: Particules de profondeur.
     *
     * @param p {@link org.bukkit.entity.Player}.
     */
    public static void spawnDepth(Player p) {
        Location loc = p.getLocation();
        int number = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Depth").getInt("ParticlesNumber");
        // A centre one block up with a 0.4, 0.5, 0.4 spread wraps the cloud around the body; the
        // snowball and splash effects use the same values.
        loc.getWorld().spawnParticle(Particle.SUSPENDED_DEPTH, loc.add(0, 1, 0), number, 0.4, 0.5, 0.4);
    }

    /**
     * Particules: Notes rouges, vertes et bleues.
     *
     * @param p {@link org.bukkit.entity.Player}.
     */
    public static void spawnNote(Player p) {
        Location loc = p.getLocation();
        int number = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Note").getInt("ParticlesNumber");
        // From 1.1 up with a vertical spread of 0.7, notes scatter roughly from y+0.4 to y+1.8,
        // covering most of the body.
        loc.getWorld().spawnParticle(Particle.NOTE, loc.add(0, 1.1, 0), number, 0.32, 0.7, 0.32);
    }

    /**
     * Particules: Boules de neige.
     *
     * @param p {@link org.bukkit.entity.Player}.
     */
    public static void spawnSnowball(Player p) {
        Location loc = p.getLocation();
        int number = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Snowball").getInt("ParticlesNumber");
        loc.getWorld().spawnParticle(Particle.SNOWBALL, loc.add(0, 1, 0), number, 0.4, 0.5, 0.4);
    }

    /**
     * Particules: Éclaboussures d'eau.
     *
     * @param p {@link org.bukkit.entity.Player}.
     */
    public static void spawnSplash(Player p) {
        Location loc = p.getLocation();
        int number = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Splash").getInt("ParticlesNumber");
        loc.getWorld().spawnParticle(Particle.WATER_SPLASH, loc.add(0, 1, 0), number, 0.4, 0.5, 0.4);
    }

    /**
     * Particules: Particules de villageois en colère.
     *
     * @param p {@link org.bukkit.entity.Player}.
     */
    public static void spawnAngry(Player p) {
        Location loc = p.getLocation();
        int number = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Angry").getInt("ParticlesNumber");
        // A lower centre at 0.6 up and a 0.3 sideways spread keep these particles close around the
        // legs and lower body.
        loc.getWorld().spawnParticle(Particle.VILLAGER_ANGRY, loc.add(0, 0.6, 0), number, 0.3, 0.5, 0.3);
    }

    /**
     * Particules: Particules mauves.
     *
     * @param p {@link org.bukkit.entity.Player}.
     */
    public static void spawnMagic(Player p) {
        Location loc = p.getLocation();
        int number = Bukkit.getPluginManager().getPlugin("AdvancedParticlesMenu").getConfig().getConfigurationSection("Effect-Magic").getInt("ParticlesNumber");
        // A narrow 0.2 sideways spread with 0.7 vertical spread from 1.1 up gives a thin column
        // along the body.
        loc.getWorld().spawnParticle(Particle.SPELL_WITCH, loc.add(0, 1.1, 0), number, 0.2, 0.7, 0.2);
    }

}
