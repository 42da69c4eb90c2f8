/*
 * Drives the plug-in through PluginTest's typed lines and checks how /apm and its alias answer. A
 * player holding either help node gets help, the console is refused before anything else, and a
 * player without a help node gets NoPermission for every form. Each test starts a fresh server in
 * its own temporary folder.
 */
package fr.Mellevio.AdvancedParticlesMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/** /apm and /advancedparticlesmenu, handled by MainClass.onCommand. */
class ApmCommandTest extends PluginTest {

	@Test
	void showsTheHelpToAPlayerWithEitherHelpPermission() throws Exception {
		start();
		// Alice holds only the short node and Bob only the long one, so each spelling is shown to
		// grant help on its own.
		run("join Alice", "perm Alice apm.command.help", "join Bob", "perm Bob advancedparticlesmenu.command.help");

		assertEquals(Arrays.asList(sent("Alice", "BasicHelp"), sent("Bob", "BasicHelp")), run("cmd Alice apm", "cmd Bob advancedparticlesmenu"));
		// An explicit help argument answers with a different text from bare /apm; only its ending
		// is pinned here.
		assertTrue(run("cmd Alice apm help").get(0).endsWith("====§r\n§6/particles §d- §9Open the particles menu"));
		// Bob has no reload node, and an extra word after help, reload with an argument, and an
		// unknown word all fall back to BasicHelp.
		assertEquals(Arrays.asList(sent("Bob", "BasicHelp"), sent("Bob", "BasicHelp"), sent("Bob", "BasicHelp")),
				run("cmd Bob apm help me", "cmd Bob apm reload now", "cmd Bob apm foo"));
	}

	@Test
	void refusesTheConsole() throws Exception {
		start();

		// The console gets exactly one line, the prefixed refusal, even when it asks for a reload.
		assertEquals(Collections.singletonList("[console] §9[§eAM-Particles§9] §cThis command can only be used by a player."),
				run("console apm reload"));
	}

	@Test
	void refusesAPlayerWithoutAHelpPermission() throws Exception {
		start();
		// A reload permission grants no help.
		run("join Alice", "perm Alice apm.command.reload");

		// Four commands give four NoPermission lines, one each, whatever the arguments.
		assertEquals(Collections.nCopies(4, sent("Alice", "NoPermission")),
				run("cmd Alice apm", "cmd Alice apm help", "cmd Alice apm reload now", "cmd Alice apm foo"));
	}
}
