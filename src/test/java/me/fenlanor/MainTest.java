/*
 * With no config present, enabling copies the bundled config.yml byte for byte, and a joining
 * player with hubpvp.use gets the sword, which shows the listeners are registered.
 */
package me.fenlanor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class MainTest extends PluginTest {
	@Test
	void enablingSavesTheDefaultConfigAndRegistersTheListeners() throws Exception {
		start();
		assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(CONFIG));
		assertEquals("slot 0: DIAMOND_SWORD §cPvP Sword", play("join Steve world hubpvp.use", "inv Steve").lines().findFirst().get());
	}
}
