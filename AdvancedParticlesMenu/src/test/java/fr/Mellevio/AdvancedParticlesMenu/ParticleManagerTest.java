/*
 * Checks the repeating task that draws each player's effect. The task is scheduled once, on the
 * first join or at enable if players are already online, and it draws every second tick. It is
 * cancelled when the last player leaves, and the players who left are dropped from the static
 * particle map.
 */
package fr.Mellevio.AdvancedParticlesMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** The repeating task of events.ParticleManager that draws each player's effect. */
class ParticleManagerTest extends PluginTest {

	@Test
	void drawsEachPlayersEffectEverySecondTickWhileAnyoneIsOnline() throws Exception {
		start();
		// Only the first join schedules the task; Bob's join adds nothing.
		assertEquals(Arrays.asList("[server] Alice joined", "[server] task #1 scheduled by AdvancedParticlesMenu", "[server] Bob joined"),
				run("join Alice", "join Bob"));
		// Alice picks Water and Bob picks Slime.
		run("cmd Alice particles", "click Alice 0", "cmd Bob particles", "click Bob 8");

		// The first tick draws nothing and the second draws both, so drawing happens every second
		// tick.
		assertEquals(Collections.emptyList(), run("tick 1"));
		// Bob joined second, so he stands at x 10, as the server places each join ten blocks
		// further along x.
		assertEquals(Arrays.asList("[world] particle DRIP_WATER x15 at 0.0 66.2 0.0 spread 0.30 0.00 0.30",
				"[world] particle SLIME x12 at 10.0 65.0 0.0 spread 0.40 0.50 0.40"), run("tick 1"));
		// Two more ticks give one more round, with one line per player.
		assertEquals(2, run("tick 2").size());

		assertEquals(Arrays.asList("[server] Alice left"), run("quit Alice"));
		// The quit event runs before the server removes Bob and prints that he left, so the task
		// is cancelled first.
		assertEquals(Arrays.asList("[server] task #1 cancelled", "[server] Bob left"), run("quit Bob"));
		assertEquals(Collections.emptyList(), run("tick 4"));
		// Those who left are forgotten.
		assertEquals(Collections.emptyMap(), server.getPluginManager().getPlugin("AdvancedParticlesMenu").getClass().getClassLoader()
				.loadClass("fr.Mellevio.AdvancedParticlesMenu.events.ParticleManager").getField("particle").get(null));
	}

	@Test
	void startsTheTaskForPlayersOnlineWhenEnabled() throws Exception {
		// The server is built by hand so that Alice joins before the plug-in is loaded, and no
		// join event can reach its listener.
		server = new Server(folder);
		server.handle("join Alice");
		server.load(new File("target/classes"));
		run("cmd Alice particles", "click Alice 0");

		// A line is drawn all the same, so enabling must start the task for players who are
		// already online.
		assertEquals(1, run("tick 2").size());
	}

	@Test
	void eachMenuItemDrawsItsOwnParticle() throws Exception {
		start();
		run("join Alice");
		// The particles are listed in slot order, zero to eight.
		String[] particles = { "DRIP_WATER", "DRIP_LAVA", "SUSPENDED_DEPTH", "NOTE", "SNOWBALL", "WATER_SPLASH", "VILLAGER_ANGRY", "SPELL_WITCH", "SLIME" };
		for (int slot = 0; slot < particles.length; slot++) {
			run("cmd Alice particles", "click Alice " + slot);
			// Each click replaces Alice's effect, so the first line drawn after two ticks must be
			// the particle just picked.
			String drawn = run("tick 2").get(0);
			assertTrue(drawn.startsWith("[world] particle " + particles[slot] + " x"), drawn);
		}
	}
}
