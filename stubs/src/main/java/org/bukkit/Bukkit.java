// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static final ItemFactory itemFactory = new ItemFactory();
	private static Server server;

	/**
	 * Overwrites any server already set; Bukkit throws on a second call.
	 */
	public static void setServer(Server running) {
		server = running;
	}

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static ItemFactory getItemFactory() {
		return itemFactory;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
