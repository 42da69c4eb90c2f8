/*
 * Checks the items of the menu that /particles opens, read from config.yml. By default there are
 * nine effects in slots 0 to 8 and the remove item in slot 9. A disabled effect is either replaced
 * by a placeholder in its own slot or, when Replace-DisableEffects is off, left out so that later
 * items move down.
 */
package fr.Mellevio.AdvancedParticlesMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The menu that ParticleMenu builds from config.yml on every open. */
class ParticleMenuTest extends PluginTest {

	@Test
	void showsTheNineEffectsInOrderThenTheDisableItem() throws Exception {
		start();
		run("join Alice");

		assertEquals(Arrays.asList("[Alice] opens \"§5§lParticles\"", "[Alice]   slot 0: §bWater", "[Alice]   slot 1: §6Lava",
				"[Alice]   slot 2: §3Depth", "[Alice]   slot 3: §dNote", "[Alice]   slot 4: §fSnowball", "[Alice]   slot 5: §9Splash",
				"[Alice]   slot 6: §cAngry", "[Alice]   slot 7: §5Magic", "[Alice]   slot 8: §aSlime", "[Alice]   slot 9: §cRemove my effect"),
				run("cmd Alice particles"));
	}

	/**
	 * The character class [0-289] in the filter keeps slots 0, 1, 2, 8 and 9, which are the two
	 * disabled slots, their neighbours and the remove item.
	 */
	@Test
	void replacesADisabledEffectWithThePlaceholder() throws Exception {
		start("Effect-Lava.Enable-Effect", false, "Effect-Slime.Enable-Effect", false);
		run("join Alice");

		// The slots around the two disabled effects.
		assertEquals(Arrays.asList("[Alice]   slot 0: §bWater", "[Alice]   slot 1: §7Effect unavailable", "[Alice]   slot 2: §3Depth",
				"[Alice]   slot 8: §7Effect unavailable", "[Alice]   slot 9: §cRemove my effect"),
				Arrays.asList(run("cmd Alice particles").stream().filter(line -> line.matches(".*slot [0-289]:.*")).toArray()));
	}

	@Test
	void leavesADisabledEffectOutWhenReplacingIsOff() throws Exception {
		// Lava is left out, so each later item moves down one: Depth goes to slot 1, Slime to 7,
		// and the remove item to 8. The filter class [0178] keeps those slots.
		start("Effect-Lava.Enable-Effect", false, "Replace-DisableEffects", false);
		run("join Alice");

		// The slots around the disabled effect, and the last ones.
		assertEquals(Arrays.asList("[Alice]   slot 0: §bWater", "[Alice]   slot 1: §3Depth", "[Alice]   slot 7: §aSlime",
				"[Alice]   slot 8: §cRemove my effect"),
				Arrays.asList(run("cmd Alice particles").stream().filter(line -> line.matches(".*slot [0178]:.*")).toArray()));
	}
}
