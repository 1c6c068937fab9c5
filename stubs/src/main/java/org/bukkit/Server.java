// Stand-in for Bukkit's Server: what plugins ask of the running server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	BukkitScheduler getScheduler();

	PluginManager getPluginManager();

	ConsoleCommandSender getConsoleSender();

	boolean dispatchCommand(ConsoleCommandSender sender, String commandLine);

	/** Sends the message to every online player. */
	void broadcastMessage(String message);
}
