/*
 * When a player dies, schedules an automatic respawn, rewrites melee-kill messages from a config
 * template and runs configured console commands for the killer. On respawn, players with
 * hubpvp.use get the kit sword in the configured slot unless world-blocking skips their world.
 */
package me.fenlanor.Events;

import me.fenlanor.Handlers.ChatColorHandler;
import me.fenlanor.Handlers.ItemHandler;
import me.fenlanor.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent implements Listener {

	public void Respawn(Player player) {
		// The respawn is forced 5 ticks after the death rather than inside the death event.
		Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable() {

			@Override
			public void run() {
				player.spigot().respawn();
			}
		}, 5L);
	}

	@EventHandler
	public void onDeath(org.bukkit.event.entity.PlayerDeathEvent e) {
		Entity killer = e.getEntity().getKiller();
		final Player player = e.getEntity();
		this.Respawn(player);
		if (killer != null) {
			// Only messages containing "was slain by" are replaced. Other deaths keep the server's
			// message even when a player killer is set.
			if (e.getDeathMessage().contains("was slain by")) {
				e.setDeathMessage(ChatColorHandler.colorize(
						Main.plugin.getConfig().getString("kill-settings.kill-message")
								.replace("%killed_player%", e.getEntity().getName())
								.replace("%alive_player%", killer.getName())));
			}
		}
		// Each command gets %player% replaced with the killer's name and runs as the console.
		// Deaths with no player killer run none.
		if (Main.plugin.getConfig().getBoolean("kill-settings.kill-commands.run-commands")) {
			if (killer != null) {
				for (String cmd : Main.plugin.getConfig().getStringList("kill-settings.kill-commands.console-commands")) {
					cmd = cmd.replace("%player%", killer.getName());
					Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), cmd);
				}
			}
		}
	}

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		if (e.getPlayer().hasPermission("hubpvp.use")) {
			ItemHandler giveItems = new ItemHandler();
			ItemStack sword = giveItems.getSword();
			if (Main.plugin.getConfig().getBoolean("world-blocking.enable")) {
				// Blacklist mode skips listed worlds and whitelist mode skips unlisted ones, the
				// same rule the kit listeners use.
				if (!Main.plugin.getConfig().getBoolean("world-blocking.whitelist")
						&& Main.plugin.getConfig().getStringList("world-blocking.worlds")
								.contains(e.getPlayer().getWorld().getName()))
					return;
				else {
					if (Main.plugin.getConfig().getBoolean("world-blocking.whitelist") && !Main.plugin.getConfig()
							.getStringList("world-blocking.worlds").contains(e.getPlayer().getWorld().getName())) {
						return;
					}
				}
			}
			if (e.getPlayer().hasPermission("hubpvp.use")) {
				e.getPlayer().getInventory().setItem(Integer.parseInt(Main.plugin.getConfig().getString("sword-settings.inventory-slot")), sword);
			}
		}
	}
}
