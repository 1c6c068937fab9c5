/*
 * Plugin entry point: on enable it writes the default config if none exists, registers the six
 * listeners with the server, and hooks the status placeholder only when PlaceholderAPI is loaded.
 */
package me.fenlanor;

import me.fenlanor.Counters.KillCounter;
import me.fenlanor.Events.EnablePvPEvent;
import me.fenlanor.Events.PlayerAttackEvent;
import me.fenlanor.Events.PlayerConnectEvent;
import me.fenlanor.Events.PlayerDeathEvent;
import me.fenlanor.Handlers.CommandsDenyHandler;
import me.fenlanor.PlaceholderAPI.IsInPVPListener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * The enabled plugin, set first in onEnable so that every handler can read its config.
	 */
	public static Main plugin;

	@Override
	public void onEnable() {
		plugin = this;
		// Must run before any listener reads the config; an existing config.yml is left as it is,
		// so edited copies already in the data folder win.
		saveDefaultConfig();
		PluginManager pluginManager = getServer().getPluginManager();
		pluginManager.registerEvents(new PlayerConnectEvent(), this);
		pluginManager.registerEvents(new PlayerDeathEvent(), this);
		pluginManager.registerEvents(new PlayerAttackEvent(), this);
		pluginManager.registerEvents(new EnablePvPEvent(), this);
		pluginManager.registerEvents(new KillCounter(), this);
		pluginManager.registerEvents(new CommandsDenyHandler(), this);
		// Without PlaceholderAPI installed, the expansion is never constructed or registered.
		if (pluginManager.getPlugin("PlaceholderAPI") != null) {
			new IsInPVPListener(this).register();
		}
	}
}
