// Stand-in for Bukkit's BukkitRunnable: a task that repeats on the scheduler until it cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private boolean cancelled;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		Bukkit.getScheduler().runTaskLater(plugin, () -> {
			if (!cancelled) {
				run();
				if (!cancelled) {
					runTaskTimer(plugin, period, period);
				}
			}
		}, delay);
	}

	/** Stops the runs after the current one. */
	public void cancel() {
		cancelled = true;
	}
}
