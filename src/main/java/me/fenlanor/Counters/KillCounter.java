/*
 * Tracks kill streaks from player deaths. One handler credits the killer and the other clears and
 * announces the victim's streak, and both share the killStreaks map keyed by Player. Messages come
 * from config templates with their placeholders filled in and '&' colour codes translated before
 * broadcast.
 */
package me.fenlanor.Counters;

import java.util.HashMap;
import java.util.Map;

import me.fenlanor.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class KillCounter implements Listener {

	/**
	 * A player is in the map only after a recorded kill, and absence means no active streak.
	 */
	Map<Player, Integer> killStreaks = new HashMap<Player, Integer>();

	@EventHandler
	@SuppressWarnings("deprecation")
	public void kill(PlayerDeathEvent event) {
		if (event.getEntity() instanceof Player) {
			Player killer = event.getEntity().getKiller();
			// Deaths with no player killer leave every streak unchanged.
			if (killer == null) {
				return;
			}
			if (killStreaks.containsKey(killer)) {
				killStreaks.put(killer, killStreaks.get(killer) + 1);
				Main.plugin.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&',
						Main.plugin.getConfig().getString("kill-settings.kill-streak-message")
								.replace("%player%", killer.getPlayer().getName())
								.replace("%kill_streak%", String.valueOf(killStreaks.get(killer)))));
			} else {
				// A first kill starts the count at 1 with no broadcast, so the streak message
				// first appears at a count of 2.
				killStreaks.put(killer, 1);
			}
		}
	}

	@EventHandler
	@SuppressWarnings("deprecation")
	public void death(PlayerDeathEvent event) {
		if (event.getEntity() instanceof Player) {
			Player player = event.getEntity();
			if (killStreaks.containsKey(player)) {
				killStreaks.remove(player);
				Main.plugin.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&',
						Main.plugin.getConfig().getString("kill-settings.lost-kill-streak-message").replace("%player%",
								player.getName())));
			}
		}
	}
}
