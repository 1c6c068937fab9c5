// Stand-in for PlaceholderAPI's PlaceholderExpansion: a plugin's placeholders %identifier_params%.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
	public abstract String getAuthor();

	public abstract String getIdentifier();

	public abstract String getVersion();

	/** Whether the expansion stays registered when PlaceholderAPI reloads. */
	public boolean persist() {
		return false;
	}

	/** The value of the placeholder for the player, or null for an unknown one. */
	public String onPlaceholderRequest(Player player, String params) {
		return null;
	}

	public boolean register() {
		return PlaceholderAPI.register(this);
	}
}
