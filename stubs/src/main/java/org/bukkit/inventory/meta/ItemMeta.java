// Stand-in for Bukkit's ItemMeta: an item's name, lore, flags, enchantments and unbreakable tag.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {
	void addItemFlags(ItemFlag... itemFlags);

	void setLore(List<String> lore);

	void setDisplayName(String name);

	void setUnbreakable(boolean unbreakable);
}
