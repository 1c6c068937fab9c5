/*
 * Cancels player-versus-player damage unless both players wear a chestplate equal to the kit
 * chestplate from ItemHandler. Damage involving a non-player is left alone. A missing chestplate
 * makes the comparison throw, and the catch branch may then tell the attacker why the hit was
 * refused.
 */
package me.fenlanor.Events;

import me.fenlanor.Handlers.ChatColorHandler;
import me.fenlanor.Handlers.ItemHandler;
import me.fenlanor.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerAttackEvent implements Listener {

	@EventHandler
	public void onPlayerAttack(EntityDamageByEntityEvent e) {
		ItemHandler giveItems = new ItemHandler();
		ItemStack chest = giveItems.getChest();
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			Player victim = (Player) e.getEntity();
			Player attacker = (Player) e.getDamager();
			try {
				// A missing chestplate throws here and is handled below
				if (!(victim.getInventory().getChestplate().equals(chest)) || !(attacker.getInventory().getChestplate().equals(chest))) {
					e.setCancelled(true);
				}
			} catch (Exception ex) {
				if (Main.plugin.getConfig().getBoolean("pvp-unactive.enable")) {
					// The attacker is checked first, so if neither player wears a chestplate only
					// the not-in-pvp message is sent, naming the attacker.
					if (attacker.getInventory().getChestplate() == null) {
						attacker.sendMessage(ChatColorHandler.colorize(Main.plugin.getConfig()
								.getString("pvp-unactive.not-in-pvp-message").replace("%target%", attacker.getName())));
					} else if (victim.getInventory().getChestplate() == null) {
						attacker.sendMessage(ChatColorHandler.colorize(Main.plugin.getConfig()
								.getString("pvp-unactive.denied-hit-message").replace("%target%", victim.getName())));
					}
				}

				// Damage is cancelled whether or not a message was sent.
				e.setCancelled(true);
			}
		}
	}
}
