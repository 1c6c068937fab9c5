package me.fenlanor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;

import standin.StandInServer;

/**
 * Enables the plugin on the stand-in server, as a server does, and plays typed commands.
 */
abstract class PluginTest {
	static final Path CONFIG = Path.of("plugins", "HubPVP", "config.yml");
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;

	/**
	 * Each pair of edits replaces a text of the default config.yml, which an admin then puts in the
	 * data folder. With no edits, the folder is left without a config.
	 */
	void start(String... edits) throws Exception {
		Files.deleteIfExists(CONFIG);
		if (edits.length > 0) {
			String config = new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8);
			for (int i = 0; i < edits.length; i += 2) {
				assertTrue(config.contains(edits[i]), edits[i]);
				config = config.replace(edits[i], edits[i + 1]);
			}
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, config);
		}
		server = new StandInServer(new PrintStream(output, true, StandardCharsets.UTF_8));
	}

	/**
	 * Leaves the data folder without a config, so that a server started afterwards saves the default.
	 */
	@AfterEach
	void removeConfig() throws Exception {
		Files.deleteIfExists(CONFIG);
	}

	/**
	 * What the server printed while playing the lines.
	 */
	String play(String... lines) throws Exception {
		output.reset();
		for (String line : lines) {
			server.run(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}
}
