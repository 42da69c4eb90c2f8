/*
 * Checks /particles. Bare, it opens the menu, and with any argument it answers InvalidCommand.
 * When Menu-EnablePermission is on, the open node is needed first.
 */
package fr.Mellevio.AdvancedParticlesMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/** /particles, handled by MainClass.onCommand. */
class ParticlesCommandTest extends PluginTest {

	/**
	 * The first line printed when Alice's menu opens.
	 */
	static final String OPENS = "[Alice] opens \"§5§lParticles\"";

	@Test
	void opensTheMenuForAnyoneWhenPermissionsAreOff() throws Exception {
		start();
		run("join Alice");

		assertEquals(OPENS, run("cmd Alice particles").get(0));
		// Any argument gives InvalidCommand, even when the bare command works.
		assertEquals(Collections.singletonList(sent("Alice", "InvalidCommand")), run("cmd Alice particles open"));
	}

	@Test
	void needsTheOpenPermissionWhenPermissionsAreOn() throws Exception {
		start("Menu-EnablePermission", true);
		run("join Alice");

		// Without the node, the form with an argument also gets NoPermission rather than
		// InvalidCommand.
		assertEquals(Arrays.asList(sent("Alice", "NoPermission"), sent("Alice", "NoPermission")),
				run("cmd Alice particles", "cmd Alice particles open"));

		// The node is advancedparticlesmenu.menu.open.
		run("perm Alice advancedparticlesmenu.menu.open");
		assertEquals(OPENS, run("cmd Alice particles").get(0));
		assertEquals(Collections.singletonList(sent("Alice", "InvalidCommand")), run("cmd Alice particles open"));
	}
}
