/*
 * Two static helpers: the list version builds a new list by passing each line through the
 * single-text version, so the list it is given stays unchanged.
 */
package me.fenlanor.Handlers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

/**
 * Turns the {@code &} colour codes of config texts into Minecraft's.
 */
public class ChatColorHandler {
    public static String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static List<String> colorize(List<String> lines) {
        List<String> colored = new ArrayList<String>();
        for (String line : lines) {
            colored.add(colorize(line));
        }
        return colored;
    }
}
