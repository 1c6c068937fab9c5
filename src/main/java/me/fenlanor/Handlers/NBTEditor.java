package me.fenlanor.Handlers;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Sets NBT tags on items. The only tag the plugin sets is Unbreakable, which the Bukkit API writes
 * through the item meta.
 */
public class NBTEditor {
    public static ItemStack set(ItemStack item, Object value, Object... keys) {
        if (!Arrays.asList(keys).equals(Arrays.asList("Unbreakable"))) {
            throw new UnsupportedOperationException("Only the Unbreakable tag is supported: " + Arrays.toString(keys));
        }
        ItemMeta meta = item.getItemMeta();
        meta.setUnbreakable(((Number) value).intValue() != 0);
        item.setItemMeta(meta);
        return item;
    }
}
