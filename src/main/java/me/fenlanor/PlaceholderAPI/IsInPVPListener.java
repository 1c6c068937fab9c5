/*
 * Exposes a PlaceholderAPI placeholder, hubpvp_status, that reads true when the player wears the
 * plugin's chestplate and false otherwise.
 */
package me.fenlanor.PlaceholderAPI;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.fenlanor.Handlers.ItemHandler;
import me.fenlanor.Main;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class IsInPVPListener extends PlaceholderExpansion {
    /**
     * Built once with the expansion, so the chestplate compared against reflects config at that
     * moment.
     */
    ItemHandler giveItems = new ItemHandler();
    ItemStack chest = giveItems.getChest();
    private final Main plugin;

    public IsInPVPListener(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public String getAuthor() {
        return "ExampleAuthor";
    }

    @Override
    public String getIdentifier() {
        return "hubpvp";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public boolean persist() {
        // Keeps the expansion registered when PlaceholderAPI reloads.
        return true;
    }

    @Override
    public String onPlaceholderRequest(Player player, String params) {
        if (params.equalsIgnoreCase("status")) {
            if (player.getInventory().getChestplate() != null && player.getInventory().getChestplate().equals(chest)) {
                return "true";
            } else {
                return "false";
            }
        }

        // Null tells PlaceholderAPI that any other parameter is not handled.
        return null;
    }
}
