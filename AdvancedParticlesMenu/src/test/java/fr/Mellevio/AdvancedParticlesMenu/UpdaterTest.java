/*
 * Checks the update check that onEnable runs when UpdateCheck is on. Each test starts a local HTTP
 * service listing some files, and writes the updater's config.yml so that its host points there.
 * The plug-in is version 1.0, so the outcome depends on the version at the end of the last listed
 * name. A newer version and a disabled updater print a console text, while the same version and an
 * unreachable host print nothing.
 */
package fr.Mellevio.AdvancedParticlesMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.FileHostingService;

/** The update check of MainClass.onEnable, against the stand-in file-hosting service. */
class UpdaterTest extends PluginTest {

	/**
	 * The service is stopped after each test, so its port is freed.
	 */
	HttpServer service;

	@AfterEach
	void stopService() {
		if (service != null) {
			service.stop(0);
		}
	}

	/** Lists these files for the plug-in's project and writes the updater's own config.yml. */
	void serve(String updaterConfig, String... files) throws Exception {
		// Port 0 lets the system choose a free port, which is read back for the host line.
		service = FileHostingService.start(0, "101016", Arrays.asList(files));
		File settings = new File(folder, "plugins/Updater/config.yml");
		settings.getParentFile().mkdirs();
		// The host line comes before the test's own lines, which add to it, for example the
		// disable key.
		String host = "host: http://127.0.0.1:" + service.getAddress().getPort() + "\n";
		Files.write(settings.toPath(), (host + updaterConfig).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void reportsANewerRelease() throws Exception {
		// The last name ends with v1.1, the v is dropped, and 1.1 against 1.0 gives equal first
		// numbers and 1 over 0, so an update is available.
		serve("", "AdvancedParticlesMenu v0.9", "AdvancedParticlesMenu v1.0", "AdvancedParticlesMenu v1.1");
		start("UpdateCheck", true);

		assertTrue(server.output.contains("[console] " + text("Update-NewVersion")));
	}

	@Test
	void reportsADisabledUpdater() throws Exception {
		// disable: true stops the check before any request, and the console gets
		// Update-UpdaterDisable.
		serve("disable: true\n", "AdvancedParticlesMenu v1.1");
		start("UpdateCheck", true);

		assertTrue(server.output.contains("[console] " + text("Update-UpdaterDisable")));
	}

	@Test
	void saysNothingForTheSameVersion() throws Exception {
		// 1.0.0 against 1.0 counts the missing third number as 0, so all numbers are equal and no
		// update is reported.
		serve("", "AdvancedParticlesMenu v0.9", "AdvancedParticlesMenu v1.0.0");
		start("UpdateCheck", true);

		assertEquals(Collections.singletonList("[server] enabling AdvancedParticlesMenu v1.0"), server.output);
	}

	@Test
	void saysNothingWhenTheHostIsUnreachable() throws Exception {
		serve("", "AdvancedParticlesMenu v1.1");
		// Stopping the service before enabling makes the request fail, so the check ends in
		// FAIL_CHECK and prints nothing.
		service.stop(0);
		start("UpdateCheck", true);

		assertEquals(Collections.singletonList("[server] enabling AdvancedParticlesMenu v1.0"), server.output);
	}
}
