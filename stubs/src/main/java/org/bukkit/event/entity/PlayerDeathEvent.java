// Stand-in for Bukkit's PlayerDeathEvent: a player dies.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends EntityDeathEvent {
	private final Player player;
	private String deathMessage;

	/**
	 * Takes no dropped experience argument, unlike Bukkit's constructor.
	 */
	public PlayerDeathEvent(Player player, List<ItemStack> drops, String deathMessage) {
		super(drops);
		this.player = player;
		this.deathMessage = deathMessage;
	}

	public Player getEntity() {
		return player;
	}

	public String getDeathMessage() {
		return deathMessage;
	}

	public void setDeathMessage(String deathMessage) {
		this.deathMessage = deathMessage;
	}
}
