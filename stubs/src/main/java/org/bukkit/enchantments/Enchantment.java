// Stand-in for Bukkit's Enchantment: the one enchantment that plugins here add.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY
}
