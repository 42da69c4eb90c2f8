/*
 * Checks /apm reload. With the reload node it clears every effect, closes open menus and rereads
 * config.yml. Without the node it only answers NoPermission, and effects and the old title stay.
 */
package fr.Mellevio.AdvancedParticlesMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/** /apm reload, through utils.PluginReload. */
class PluginReloadTest extends PluginTest {

	@Test
	void clearsEffectsClosesMenusAndRereadsTheConfig() throws Exception {
		start();
		// Alice picks Water and reopens the menu, so the reload has both an effect and an open
		// menu to clear; only Bob can reload.
		run("join Alice", "join Bob", "perm Bob apm.command.reload", "cmd Alice particles", "click Alice 0", "cmd Alice particles");
		String config = new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
		// The file is changed on disk after enabling, so the new title can only come from
		// rereading it.
		Files.write(configFile().toPath(), config.replace("MenuName: '&5&lParticles'", "MenuName: '&2Effects'").getBytes(StandardCharsets.UTF_8));

		// Alice is sent the disable message and her menu is closed before Bob's Reload
		// confirmation.
		assertEquals(Arrays.asList(sent("Alice", "EffectDisable"), "[Alice] closes \"§5§lParticles\"", sent("Bob", "Reload")),
				run("cmd Bob apm reload"));
		assertEquals(Collections.emptyList(), run("tick 2"));
		assertEquals("[Alice] opens \"§2Effects\"", run("cmd Alice particles").get(0));
	}

	@Test
	void needsAReloadPermission() throws Exception {
		start();
		// Bob holds only the help node.
		run("join Alice", "join Bob", "perm Bob apm.command.help", "cmd Alice particles", "click Alice 0", "cmd Alice particles");

		assertEquals(Collections.singletonList(sent("Bob", "NoPermission")), run("cmd Bob apm reload"));
		// Alice's effect is still drawn after the refused reload.
		assertEquals(1, run("tick 2").size());
		assertEquals("[Alice] opens \"§5§lParticles\"", run("cmd Alice particles").get(0));
	}
}
