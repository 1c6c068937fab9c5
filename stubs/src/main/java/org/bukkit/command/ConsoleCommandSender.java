// Stand-in for Bukkit's ConsoleCommandSender: the server console, which runs commands with every permission.
package org.bukkit.command;

public interface ConsoleCommandSender {
}
