/*
 * Checks what a click in the particle menu does. A click closes the menu and sets that effect,
 * unless the effect needs a permission the player lacks. The last item removes the effect, and a
 * placeholder or empty slot is only cancelled. The server prints the click line after the event
 * returns, so it always comes last.
 */
package fr.Mellevio.AdvancedParticlesMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/** Clicks in the particle menu, handled by events.MenuEvents. */
class MenuEventsTest extends PluginTest {

	/**
	 * The menu title as it reads after colour translation.
	 */
	static final String CLOSES = "[Alice] closes \"§5§lParticles\"";

	/**
	 * What Alice is sent when an effect is turned on: the prefixed EffectEnable text with %effect%
	 * replaced by the coloured name.
	 */
	static String enabled(String name) throws Exception {
		return "[Alice] <- " + text("EffectEnable").replace("%effect%", name);
	}

	@Test
	void picksTheEffectWithItsColouredName() throws Exception {
		start();
		run("join Alice", "cmd Alice particles");

		assertEquals(Arrays.asList(CLOSES, enabled("§bWater"), "[Alice] click on slot 0: cancelled"), run("click Alice 0"));
		// Alice joined first, so she stands at x 0 and y 64, and the water effect is drawn 2.2
		// higher, at 66.2.
		assertEquals("[world] particle DRIP_WATER x15 at 0.0 66.2 0.0 spread 0.30 0.00 0.30", run("tick 2").get(0));
	}

	@Test
	void needsTheEffectsPermissionWhenItIsOn() throws Exception {
		// Only Lava is made to need a permission.
		start("Effect-Lava.Enable-Permission", true);
		run("join Alice", "cmd Alice particles");

		// The menu stays open and no effect is set.
		assertEquals(Arrays.asList(sent("Alice", "NoPermission"), "[Alice] click on slot 1: cancelled"), run("click Alice 1"));
		// Two ticks pass with no particle drawn, so no effect was set.
		assertEquals(Collections.emptyList(), run("tick 2"));

		// The node is advancedparticlesmenu.effect.lava.
		run("perm Alice advancedparticlesmenu.effect.lava");
		assertEquals(Arrays.asList(CLOSES, enabled("§6Lava"), "[Alice] click on slot 1: cancelled"), run("click Alice 1"));
	}

	@Test
	void theDisableItemRemovesTheEffectOnce() throws Exception {
		start();
		// Slot 8 picks Slime, and the menu is reopened for the removal.
		run("join Alice", "cmd Alice particles", "click Alice 8", "cmd Alice particles");

		// When removing, the disable message comes before the close, which is the reverse of the
		// order when picking an effect.
		assertEquals(Arrays.asList(sent("Alice", "EffectDisable"), CLOSES, "[Alice] click on slot 9: cancelled"), run("click Alice 9"));
		assertEquals(Collections.emptyList(), run("tick 2"));
		run("cmd Alice particles");
		// With no effect left, the remove item only closes the menu and sends no message.
		assertEquals(Arrays.asList(CLOSES, "[Alice] click on slot 9: cancelled"), run("click Alice 9"));
	}

	@Test
	void aClickOnThePlaceholderOrAnEmptySlotIsOnlyCancelled() throws Exception {
		// Disabling Water puts the placeholder in slot 0.
		start("Effect-Water.Enable-Effect", false);
		run("join Alice", "cmd Alice particles");

		assertEquals(Collections.singletonList("[Alice] click on slot 0: cancelled"), run("click Alice 0"));
		// Slot 12 exists, since the server would otherwise print "cannot run", but it holds
		// nothing, so the menu has at least thirteen slots.
		assertEquals(Collections.singletonList("[Alice] click on slot 12: cancelled"), run("click Alice 12"));
	}
}
