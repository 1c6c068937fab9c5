// Stand-in for Bukkit's Player: an online player.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity {
	boolean hasPermission(String permission);

	PlayerInventory getInventory();

	World getWorld();

	void sendMessage(String message);

	/** The player who killed this one, or null. */
	Player getKiller();

	Player getPlayer();

	Spigot spigot();

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	boolean isFlying();

	interface Spigot {
		/** Respawns a dead player at once. */
		void respawn();
	}
}
