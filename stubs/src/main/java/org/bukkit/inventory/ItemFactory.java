// Stand-in for Bukkit's ItemFactory: compares item metas.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemFactory {
	public boolean equals(ItemMeta meta1, ItemMeta meta2) {
		return Objects.equals(meta1, meta2);
	}
}
