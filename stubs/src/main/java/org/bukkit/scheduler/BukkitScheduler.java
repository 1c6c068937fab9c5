// Stand-in for Bukkit's BukkitScheduler: runs tasks on later server ticks, 20 a second, or on another thread.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public interface BukkitScheduler {
	/** Runs the task on the main thread after that many ticks, and no sooner than the next tick. */
	void runTaskLater(JavaPlugin plugin, Runnable task, long delay);

	void runTaskAsynchronously(JavaPlugin plugin, Runnable task);
}
