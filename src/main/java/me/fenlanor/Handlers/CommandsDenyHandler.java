/*
 * Cancels listed commands for players wearing the plugin's PvP chestplate, judged by comparing
 * their worn chestplate with a stack freshly built from config, and sends them the configured
 * message.
 */
package me.fenlanor.Handlers;

import java.util.Objects;

import me.fenlanor.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;

public class CommandsDenyHandler implements Listener {
    @EventHandler
    public void onBlockedCommand(PlayerCommandPreprocessEvent e) {
        // Only players holding hubpvp.use are checked; others may run any command.
        if (!e.getPlayer().hasPermission("hubpvp.use")) {
            return;
        }

        ItemHandler giveItems = new ItemHandler();
        ItemStack chest = giveItems.getChest();
        String command = e.getMessage();
        Player player = e.getPlayer();

        // The raw message, slash and arguments included, must match a list entry exactly.
        if (Main.plugin.getConfig().getStringList("pvp-active.denied-commands").contains(command)) {
            if (Objects.equals(player.getInventory().getChestplate(), chest)) {
                player.sendMessage(ChatColorHandler.colorize(Main.plugin.getConfig().getString("pvp-active.deny-command-message")));
                e.setCancelled(true);
            } else if (player.getInventory().getChestplate() == null) {
                return;
            }
        }
    }
}
