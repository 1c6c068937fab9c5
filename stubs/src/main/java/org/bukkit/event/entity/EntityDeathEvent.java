// Stand-in for Bukkit's EntityDeathEvent: an entity dies and drops items.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent extends Event {
	private final List<ItemStack> drops;

	public EntityDeathEvent(List<ItemStack> drops) {
		this.drops = drops;
	}

	/** The items to drop, which handlers may change. */
	public List<ItemStack> getDrops() {
		return drops;
	}
}
