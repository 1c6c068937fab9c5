// Stand-in for Bukkit's JavaPlugin: a plugin with its plugin.yml, its data folder plugins/<name>/ and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private FileConfiguration config;

	public void onEnable() {
	}

	/** The config.yml in the data folder, read once. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(configFile());
		}
		return config;
	}

	/** Copies the jar's config.yml into the data folder when none is there. */
	public void saveDefaultConfig() {
		File file = configFile();
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return Logger.getLogger(getDescription().getName());
	}

	private File configFile() {
		return new File(new File("plugins", getDescription().getName()), "config.yml");
	}
}
