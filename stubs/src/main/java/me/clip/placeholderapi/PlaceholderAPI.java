// Stand-in for PlaceholderAPI's lookup: fills %identifier_params% in a text from the registered expansions.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public final class PlaceholderAPI {
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");
	private static final Map<String, PlaceholderExpansion> expansions = new HashMap<>();

	public static boolean register(PlaceholderExpansion expansion) {
		expansions.put(expansion.getIdentifier().toLowerCase(), expansion);
		return true;
	}

	/** Placeholders that no expansion answers stay as they are. */
	public static String setPlaceholders(Player player, String text) {
		return PLACEHOLDER.matcher(text).replaceAll(match -> {
			PlaceholderExpansion expansion = expansions.get(match.group(1).toLowerCase());
			String value = expansion == null ? null : expansion.onPlaceholderRequest(player, match.group(2));
			return Matcher.quoteReplacement(value == null ? match.group() : value);
		});
	}
}
