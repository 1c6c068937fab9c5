// Stand-in for Bukkit's PlayerInventory: slots 0-35, then boots 36, leggings 37, chestplate 38 and helmet 39.
package org.bukkit.inventory;

public interface PlayerInventory {
	/** Null or air empties the slot. */
	void setItem(int index, ItemStack item);

	/** The item in the held slot, or null. */
	ItemStack getItemInHand();

	ItemStack getChestplate();

	void setHelmet(ItemStack helmet);

	void setChestplate(ItemStack chestplate);

	void setLeggings(ItemStack leggings);

	void setBoots(ItemStack boots);
}
