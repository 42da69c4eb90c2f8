/*
 * Checks onEnable. With no config.yml the bundled default is copied byte for byte and a creation
 * notice goes to the console, and both listeners are shown to be registered. With a file already
 * there, it is left as it was, no notice is printed, and its values are used.
 */
package fr.Mellevio.AdvancedParticlesMenu;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class EnableTest extends PluginTest {

	@Test
	void writesTheDefaultConfigWhenNoneIsThereAndRegistersTheListeners() throws Exception {
		start();

		// The expected bytes are the built default in target/classes.
		assertArrayEquals(Files.readAllBytes(DEFAULT_CONFIG.toPath()), Files.readAllBytes(configFile().toPath()));
		assertTrue(server.output.contains("[console] §9[§eAM-Particles§9] §aConfiguration file successfully created !"));
		// The particle listener starts the task on the first join, the menu listener cancels the click.
		assertTrue(run("join Alice").contains("[server] task #1 scheduled by AdvancedParticlesMenu"));
		// Opening the menu and clicking slot 0 must end in a cancelled click.
		assertTrue(run("cmd Alice particles", "click Alice 0").contains("[Alice] click on slot 0: cancelled"));
	}

	@Test
	void leavesAnExistingConfigUntouchedAndUsesIt() throws Exception {
		// The first start writes a config with only MenuName changed, which enables once and
		// creates the folder.
		start("MenuName", "&1Mine");
		byte[] before = Files.readAllBytes(configFile().toPath());
		// Clearing the output lets the next check prove that the second enable prints nothing but
		// the server's own line.
		server.output.clear();
		start();

		assertArrayEquals(before, Files.readAllBytes(configFile().toPath()));
		assertEquals(Collections.singletonList("[server] enabling AdvancedParticlesMenu v1.0"), server.output);
		// The configured "&1Mine" is shown as "§1Mine", so ampersand colour codes are translated
		// when the title is used.
		assertTrue(run("join Alice", "cmd Alice particles").contains("[Alice] opens \"§1Mine\""));
	}
}
