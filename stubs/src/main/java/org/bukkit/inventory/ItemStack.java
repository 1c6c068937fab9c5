// Stand-in for Bukkit's ItemStack: an amount of one material with its item meta.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private Meta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
		this.meta = type == Material.AIR ? null : new Meta();
	}

	public Material getType() {
		return type;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		meta.enchantments.put(enchantment, level);
	}

	/** A copy of the meta, or null for air. */
	public ItemMeta getItemMeta() {
		return meta == null ? null : new Meta(meta);
	}

	/**
	 * Returns nothing and fails on a null meta, whereas Bukkit returns a boolean and clears the
	 * meta on null.
	 */
	public void setItemMeta(ItemMeta itemMeta) {
		meta = new Meta((Meta) itemMeta);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && Arrays.asList(type, amount, meta).equals(Arrays.asList(((ItemStack) other).type, ((ItemStack) other).amount, ((ItemStack) other).meta));
	}

	@Override
	public int hashCode() {
		return Arrays.asList(type, amount, meta).hashCode();
	}

	@Override
	public String toString() {
		// Prints the type and display name only, not Bukkit's ItemStack{TYPE x amount, meta} form.
		return meta == null || meta.displayName == null ? type.name() : type + " " + meta.displayName;
	}

	private static class Meta implements ItemMeta {
		private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
		private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
		private String displayName;
		private List<String> lore;
		private boolean unbreakable;

		Meta() {
		}

		Meta(Meta copied) {
			enchantments.putAll(copied.enchantments);
			flags.addAll(copied.flags);
			setDisplayName(copied.displayName);
			setLore(copied.lore);
			setUnbreakable(copied.unbreakable);
		}

		@Override
		public void addItemFlags(ItemFlag... itemFlags) {
			flags.addAll(Arrays.asList(itemFlags));
		}

		@Override
		public void setLore(List<String> lines) {
			lore = lines == null ? null : new ArrayList<>(lines);
		}

		@Override
		public void setDisplayName(String name) {
			displayName = name;
		}

		@Override
		public void setUnbreakable(boolean value) {
			unbreakable = value;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Meta && fields().equals(((Meta) other).fields());
		}

		@Override
		public int hashCode() {
			return fields().hashCode();
		}

		private List<Object> fields() {
			return Arrays.asList(displayName, lore, flags, enchantments, unbreakable);
		}
	}
}
