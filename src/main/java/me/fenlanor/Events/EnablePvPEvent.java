/*
 * Handles a toggleable PvP kit. Right-clicking with the kit sword starts a once-per-second
 * countdown that either equips or strips the kit armour. The other handlers keep kit items from
 * being clicked, dropped or left as death loot. Every handler rebuilds the five kit items from
 * ItemHandler and matches them through isSimilarButNotNull. The cooldowns map, keyed by player
 * name, refuses a new toggle within three seconds of the last one. Drop and right-click handling
 * depends on the world-blocking settings and the hubpvp.use permission.
 */
package me.fenlanor.Events;

import java.util.HashMap;
import java.util.Map;

import me.fenlanor.Handlers.ChatColorHandler;
import me.fenlanor.Handlers.ItemHandler;
import me.fenlanor.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class EnablePvPEvent implements Listener {
	/**
	 * Maps a player name to the epoch millisecond until which a new toggle is refused.
	 */
	Map<String, Long> cooldowns = new HashMap<String, Long>();

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		ItemHandler giveItems = new ItemHandler();
		ItemStack sword = giveItems.getSword();
		ItemStack helmet = giveItems.getHelmet();
		ItemStack chest = giveItems.getChest();
		ItemStack legs = giveItems.getLegs();
		ItemStack boots = giveItems.getBoots();

		// Any click on an item matching one of the five kit pieces is cancelled, whoever clicks
		// and whatever inventory is open.
		if (this.areItemsSimilar(e.getCurrentItem(), helmet, chest, legs, boots, sword)) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent event) {
		ItemHandler giveItems = new ItemHandler();
		ItemStack sword = giveItems.getSword();
		ItemStack helmet = giveItems.getHelmet();
		ItemStack chest = giveItems.getChest();
		ItemStack legs = giveItems.getLegs();
		ItemStack boots = giveItems.getBoots();
		// List.remove takes out one element equal to each kit item, so only the first matching
		// stack of each piece leaves the loot.
		event.getDrops().remove(sword);
		event.getDrops().remove(helmet);
		event.getDrops().remove(chest);
		event.getDrops().remove(legs);
		event.getDrops().remove(boots);
	}

	@EventHandler
	public void OnPlayerDropItem(PlayerDropItemEvent e) {
		ItemHandler giveItems = new ItemHandler();
		ItemStack sword = giveItems.getSword();
		ItemStack helmet = giveItems.getHelmet();
		ItemStack chest = giveItems.getChest();
		ItemStack legs = giveItems.getLegs();
		ItemStack boots = giveItems.getBoots();
		// With whitelist off, listed worlds are skipped, and with it on, unlisted worlds are
		// skipped. Example: whitelist false, worlds [lobby], player in lobby: the method returns
		// and the drop goes ahead.
		if (Main.plugin.getConfig().getBoolean("world-blocking.enable")) {
			if (!Main.plugin.getConfig().getBoolean("world-blocking.whitelist")
					&& Main.plugin.getConfig().getStringList("world-blocking.worlds")
							.contains(e.getPlayer().getWorld().getName())) {
				return;
			} else if (Main.plugin.getConfig().getBoolean("world-blocking.whitelist")
					&& !Main.plugin.getConfig().getStringList("world-blocking.worlds")
							.contains(e.getPlayer().getWorld().getName())) {
				return;
			}
		}
		if (e.getPlayer().hasPermission("hubpvp.use")) {
			if (this.areItemsSimilar(e.getItemDrop().getItemStack(), helmet, chest, legs, boots, sword)) {
				e.setCancelled(true);
			}
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerRightClick(PlayerInteractEvent e) {
		ItemHandler giveItems = new ItemHandler();
		ItemStack sword = giveItems.getSword();
		ItemStack helmet = giveItems.getHelmet();
		ItemStack chest = giveItems.getChest();
		ItemStack legs = giveItems.getLegs();
		ItemStack boots = giveItems.getBoots();
		// Same world filter as the drop handler, so a right-click in a skipped world does nothing.
		if (Main.plugin.getConfig().getBoolean("world-blocking.enable")) {
			if (!Main.plugin.getConfig().getBoolean("world-blocking.whitelist")
					&& Main.plugin.getConfig().getStringList("world-blocking.worlds")
							.contains(e.getPlayer().getWorld().getName())) {
				return;
			} else if (Main.plugin.getConfig().getBoolean("world-blocking.whitelist")
					&& !Main.plugin.getConfig().getStringList("world-blocking.worlds")
							.contains(e.getPlayer().getWorld().getName())) {
				return;
			}
		}
		if (e.getPlayer().hasPermission("hubpvp.use")) {
			// Air stack that empties the four armour slots when the kit is deactivated.
			ItemStack clear = new ItemStack(Material.AIR, 1);
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if (isSimilarButNotNull(sword, e.getPlayer().getInventory().getItemInHand())) {
					// A chestplate matching the kit one sets the direction: deactivate if it
					// matches, activate otherwise.
					if (isSimilarButNotNull(chest, e.getPlayer().getInventory().getChestplate())) {
						// Already wearing the PvP armor: take it off after the countdown
						final Player player = e.getPlayer();

						// While the stored deadline is still ahead, the click is ignored.
						// Otherwise a deadline three seconds ahead is stored before the countdown
						// starts.
						if (this.cooldowns.containsKey(player.getName())
								&& this.cooldowns.get(player.getName()) > System.currentTimeMillis()) {
							return;
						}
						this.cooldowns.put(player.getName(), System.currentTimeMillis() + 3000);

						// Runs at once and then every 20 ticks. The counter is read from config
						// once and announced on each run while it is nonzero, and the armour is
						// removed on the run where it hits zero. With a value of 3 the player sees
						// 3, 2, 1, and the armour is cleared on the fourth run.
						new BukkitRunnable() {
							int counter = Main.plugin.getConfig().getInt("deactivation.time-to-deactivate");

							@Override
							public void run() {
								if (counter == 0) {
									e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',
											Main.plugin.getConfig().getString("deactivation.deactivated")));
									// cancel() only stops later runs, so this run still clears the
									// armour and dispatches the commands.
									cancel();
									e.getPlayer().getInventory().setHelmet(clear);
									e.getPlayer().getInventory().setChestplate(clear);
									e.getPlayer().getInventory().setLeggings(clear);
									e.getPlayer().getInventory().setBoots(clear);
									player.setAllowFlight(false);
									player.getPlayer().setFlying(false);
									if (player.isFlying()) {
										player.setAllowFlight(false);
										player.getPlayer().setFlying(false);
									}

									// Execute the server commands:
									if (Main.plugin.getConfig().getBoolean("deactivation.execute-console-commands")) {
										for (String cmd : Main.plugin.getConfig()
												.getStringList("deactivation.console-commands")) {
											// %player% is replaced with the clicking player's
											// name, and each command is dispatched as the console.
											cmd = cmd.replace("%player%", e.getPlayer().getName());
											Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(),
													cmd);
										}
									}

								} else {
									player.sendMessage(ChatColorHandler
											.colorize(Main.plugin.getConfig().getString("deactivation.deactivation-countdown")
													.replace("%time%", String.valueOf(counter))));
								}
								counter--;
							}
						}.runTaskTimer(Main.plugin, 0, 20L);
					} else {
						// Not wearing the PvP armor yet: put it on after the countdown
						final Player player = e.getPlayer();

						if (this.cooldowns.containsKey(player.getName())
								&& this.cooldowns.get(player.getName()) > System.currentTimeMillis()) {
							return;
						}
						this.cooldowns.put(player.getName(), System.currentTimeMillis() + 3000);

						// Same countdown under the activation keys, ending by equipping the four
						// kit pieces.
						new BukkitRunnable() {
							int counter = Main.plugin.getConfig().getInt("activation.time-to-activate");

							@Override
							public void run() {
								if (counter == 0) {
									e.getPlayer().sendMessage(ChatColorHandler.colorize(
											Main.plugin.getConfig().getString("activation.activated")));
									cancel();
									e.getPlayer().getInventory().setHelmet(helmet);
									e.getPlayer().getInventory().setChestplate(chest);
									e.getPlayer().getInventory().setLeggings(legs);
									e.getPlayer().getInventory().setBoots(boots);
									player.setAllowFlight(false);
									player.getPlayer().setFlying(false);
									if (player.isFlying()) {
										player.setAllowFlight(false);
										player.getPlayer().setFlying(false);
									}

									// Execute the server commands:
									if (Main.plugin.getConfig().getBoolean("activation.execute-console-commands")) {
										for (String cmd : Main.plugin.getConfig().getStringList("activation.console-commands")) {
											cmd = cmd.replace("%player%", e.getPlayer().getName());
											Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), cmd);
										}
									}

								} else {
									player.sendMessage(ChatColorHandler
											.colorize(Main.plugin.getConfig().getString("activation.activation-countdown")
													.replace("%time%", String.valueOf(counter))));
								}
								counter--;
							}
						}.runTaskTimer(Main.plugin, 0, 20L);
					}
				}
			}
		}
	}

	/**
	 * Returns true at the first match and false if no comparison item matches.
	 */
	private boolean areItemsSimilar(ItemStack reference, ItemStack... comparisons) {
		for (ItemStack comparison : comparisons) {
			if (isSimilarButNotNull(reference, comparison)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Null on either side counts as no match. Otherwise material and item meta must agree through
	 * the item factory, and stack amount is not compared.
	 */
	private boolean isSimilarButNotNull(ItemStack one, ItemStack two) {
		if (one == null || two == null) {
			return false;
		}
		return one.getType() == two.getType() && Bukkit.getItemFactory().equals(one.getItemMeta(), two.getItemMeta());
	}
}
