/*
 * Puts the kit sword in the configured inventory slot, or empties that slot, when players join or
 * change worlds. On join it also tells admins whether the plugin version differs from the
 * published one. The slot index is parsed from a config string each time, so a non-numeric value
 * throws NumberFormatException. Joins check the blocked-worlds list, while world changes check the
 * world-blocking settings.
 */
package me.fenlanor.Events;

import me.fenlanor.Checkers.UpdateChecker;
import me.fenlanor.Handlers.ChatColorHandler;
import me.fenlanor.Handlers.ItemHandler;
import me.fenlanor.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerConnectEvent implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// Without hubpvp.use the slot is overwritten with air, clearing whatever sat there.
		if (!e.getPlayer().hasPermission("hubpvp.use")) {
			e.getPlayer().getInventory().setItem(
					Integer.parseInt(Main.plugin.getConfig().getString("sword-settings.inventory-slot")),
					new ItemStack(Material.AIR));
		} else {
			ItemHandler giveItems = new ItemHandler();
			ItemStack sword = giveItems.getSword();
			// A join into a blocked world also clears the slot instead of giving the sword.
			if (Main.plugin.getConfig().getStringList("blocked-worlds")
					.contains(e.getPlayer().getWorld().getName())) {
				e.getPlayer().getInventory().setItem(
						Integer.parseInt(Main.plugin.getConfig().getString("sword-settings.inventory-slot")),
						new ItemStack(Material.AIR));
			} else {
				e.getPlayer()
						.getInventory().setItem(Integer.parseInt(
								Main.plugin.getConfig().getString("sword-settings.inventory-slot")),
								sword);
			}
		}
	}

	@EventHandler
	public void onWorld(PlayerChangedWorldEvent e) {
		ItemHandler giveItems = new ItemHandler();
		ItemStack sword = giveItems.getSword();
		ItemStack chest = giveItems.getChest();
		final Player player = e.getPlayer();
		// Entering a blacklisted or an unlisted whitelist world strips the armor only when the
		// chestplate equals the kit one, then empties the sword slot. Any other world hands out
		// the sword.
		if (Main.plugin.getConfig().getBoolean("world-blocking.enable")) {
			// Comparing the whitelist flag with list membership covers both modes. Whitelist true
			// with the world unlisted gives true != false, and whitelist false with the world
			// listed gives false != true, so both count as blocked.
			if (Main.plugin.getConfig().getBoolean("world-blocking.whitelist")
					!= Main.plugin.getConfig().getStringList("world-blocking.worlds")
							.contains(e.getPlayer().getWorld().getName())) {
				if (player.getInventory().getChestplate() != null) {
					if (player.getInventory().getChestplate().equals(chest)) {
						player.getInventory().setHelmet(null);
						player.getInventory().setChestplate(null);
						player.getInventory().setLeggings(null);
						player.getInventory().setBoots(null);
					}
				}
				e.getPlayer().getInventory().setItem(
						Integer.parseInt(Main.plugin.getConfig().getString("sword-settings.inventory-slot")),
						null);
			} else {
				e.getPlayer().getInventory().setItem(
						Integer.parseInt(Main.plugin.getConfig().getString("sword-settings.inventory-slot")),
						sword);
			}
		}
	}

	@EventHandler
	public void onPlayerJoinGetUpdate(PlayerJoinEvent e) {
		final Player player = e.getPlayer();
		if (player.hasPermission("hubpvp.admin")) {
			if (Main.plugin.getConfig().getBoolean("check-for-updates")) {
				// The fetched version is compared with the plugin's own by exact string equality.
				// Any difference, older or newer, is reported as an update.
				new UpdateChecker(Main.plugin, 101924).getVersion(version -> {
					if (Main.plugin.getDescription().getVersion().equals(version)) {
						player.sendMessage(ChatColorHandler
								.colorize("&a[HubPVP] No update found!"));
					} else {
						player.sendMessage(ChatColorHandler
								.colorize("&a[HubPVP] An update has been found: &7%version%v &aPlease download at:")
								.replace("%version%", version));
						player.sendMessage(ChatColorHandler
								.colorize("&bhttps://www.spigotmc.org/resources/101924/"));
					}
				});
			}
		}
	}
}
