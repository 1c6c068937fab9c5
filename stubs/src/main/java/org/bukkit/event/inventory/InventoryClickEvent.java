// Stand-in for Bukkit's InventoryClickEvent: a player clicks an inventory slot.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final ItemStack currentItem;

	public InventoryClickEvent(ItemStack currentItem) {
		this.currentItem = currentItem;
	}

	/** The item in the clicked slot, or null. */
	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
