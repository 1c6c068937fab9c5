// Stand-in for Bukkit's PluginManager: the server's plugins and their event listeners.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {
	void registerEvents(Listener listener, JavaPlugin plugin);

	/** The enabled plugin of that name, or null. */
	JavaPlugin getPlugin(String name);
}
