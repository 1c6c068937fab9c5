// Stand-in for Bukkit's PluginDescriptionFile: a plugin's plugin.yml.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) {
		try (stream) {
			yaml = new Yaml().load(stream);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * A missing key gives the text "null" here, whereas Bukkit rejects such a plugin.yml.
	 */
	public String getName() {
		return String.valueOf(yaml.get("name"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}
}
