package me.fenlanor.Checkers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks Spigot for the newest version of a resource. The system property hubpvp.update-url replaces
 * the address that the resource id is appended to.
 */
public class UpdateChecker {
	private final JavaPlugin plugin;
	private final int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	/**
	 * Hands the newest version to the consumer, off the main thread. A failure is logged and the
	 * consumer is not called.
	 */
	public void getVersion(Consumer<String> consumer) {
		Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
			String address = System.getProperty("hubpvp.update-url", "https://api.spigotmc.org/legacy/update.php?resource=");
			try (InputStream inputStream = new URL(address + this.resourceId).openStream()) {
				consumer.accept(new String(inputStream.readAllBytes(), StandardCharsets.UTF_8).trim());
			} catch (IOException exception) {
				this.plugin.getLogger().info("Unable to check for updates: " + exception.getMessage());
			}
		});
	}
}
