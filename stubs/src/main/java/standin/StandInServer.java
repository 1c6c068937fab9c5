// Stand-in for a Minecraft server: enables the plugin named by plugin.yml, with PlaceholderAPI present, and plays typed commands.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
	private static final String[] ARMOUR = {"boots", "leggings", "chestplate", "helmet"};

	private final PrintStream out;
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private final Map<String, OnlinePlayer> players = new HashMap<>();
	private long tick;

	private record Handler(Listener listener, Method method) {
	}

	private record Task(long due, Runnable task) {
	}

	/** Prints to out what players are told, broadcasts and the console commands that plugins run. */
	public StandInServer(PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.setServer(this);
		plugins.put("PlaceholderAPI", new JavaPlugin() {
		});
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
		plugins.put(description.getName(), plugin);
		plugin.onEnable();
	}

	/** Reads typed commands, one a line, until the end of input. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.run(line);
			} catch (Exception e) {
				System.out.println("[error] " + e);
			}
		}
	}

	public void run(String line) throws InterruptedException {
		String[] words = line.trim().split("\\s+", 3);
		String rest = words.length > 2 ? words[2] : "";
		OnlinePlayer player = words.length > 1 ? players.get(words[1]) : null;
		switch (words[0]) {
			case "" -> {
			}
			case "join" -> {
				String[] worldAndPermissions = rest.split("\\s+");
				player = new OnlinePlayer(words[1], worldAndPermissions[0]);
				player.permissions.addAll(Arrays.asList(worldAndPermissions).subList(1, worldAndPermissions.length));
				players.put(words[1], player);
				fire(new PlayerJoinEvent(player));
			}
			case "world" -> {
				player.world = rest;
				fire(new PlayerChangedWorldEvent(player));
			}
			case "hold" -> player.held = Integer.parseInt(rest);
			case "rightclick" -> fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
			case "click" -> tell("click", fire(new InventoryClickEvent(player.items[Integer.parseInt(rest)])));
			case "drop" -> {
				int slot = Integer.parseInt(rest);
				ItemStack stack = player.items[slot];
				Event drop = fire(new PlayerDropItemEvent(player, new Item() {
					@Override
					public String getName() {
						return "Item";
					}

					@Override
					public ItemStack getItemStack() {
						return stack;
					}
				}));
				if (!drop.isCancelled()) {
					player.items[slot] = null;
				}
				tell("drop", drop);
			}
			case "hit" -> tell("hit", fire(new EntityDamageByEntityEvent(player, players.get(rest))));
			case "kill" -> {
				player.killer = players.get(rest);
				List<ItemStack> drops = new ArrayList<>(Arrays.asList(player.items));
				drops.removeIf(stack -> stack == null);
				String message = player.killer == null ? player.name + " died" : player.name + " was slain by " + rest;
				out.println("[death] " + fire(new PlayerDeathEvent(player, drops, message)).getDeathMessage());
				out.println("[drops] " + drops);
				Arrays.fill(player.items, null);
				player.killer = null;
			}
			case "cmd" -> tell("command", fire(new PlayerCommandPreprocessEvent(player, rest)));
			case "papi" -> out.println(PlaceholderAPI.setPlaceholders(player, rest));
			case "inv" -> {
				for (int slot = 0; slot < player.items.length; slot++) {
					if (slot >= 36 || player.items[slot] != null) {
						out.println((slot >= 36 ? ARMOUR[slot - 36] : "slot " + slot) + ": " + (player.items[slot] == null ? "empty" : player.items[slot]));
					}
				}
			}
			case "wait" -> {
				for (long end = tick + Long.parseLong(words[1]); tick < end;) {
					Thread.sleep(50);
					tick++;
					List<Task> due = new ArrayList<>();
					synchronized (tasks) {
						tasks.removeIf(task -> task.due <= tick && due.add(task));
					}
					due.forEach(task -> task.task.run());
				}
			}
			default -> out.println("unknown command: " + line);
		}
	}

	private void tell(String what, Event event) {
		out.println(what + (event.isCancelled() ? " cancelled" : " went through"));
	}

	/** Hands the event to every handler of its type or a supertype; a handler's failure is printed. */
	private <T extends Event> T fire(T event) {
		// Handlers run in the order they were registered, with no regard to EventPriority or
		// ignoreCancelled, both of which Bukkit honours.
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					out.println("[error] " + handler.method.getName() + ": " + e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}

	@Override
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	@Override
	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	@Override
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		synchronized (tasks) {
			tasks.add(new Task(tick + Math.max(1, delay), task));
		}
	}

	@Override
	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		new Thread(task).start();
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	@Override
	public boolean dispatchCommand(ConsoleCommandSender sender, String commandLine) {
		// This only prints the line and reports success, whereas a real server executes the
		// command.
		out.println("[console] " + commandLine);
		return true;
	}

	@Override
	public void broadcastMessage(String message) {
		// This prints once, whereas Bukkit sends the message to each online player and to the
		// console.
		out.println("[broadcast] " + message);
	}

	/** An online player, who is also the player's inventory. */
	private class OnlinePlayer implements Player, PlayerInventory {
		private final String name;
		private final Set<String> permissions = new HashSet<>();
		private final ItemStack[] items = new ItemStack[40];
		private String world;
		private int held;
		private Player killer;
		private boolean allowFlight;
		private boolean flying;

		OnlinePlayer(String name, String world) {
			this.name = name;
			this.world = world;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public boolean hasPermission(String permission) {
			// Only nodes given at join count here, whereas Bukkit also grants a permission's
			// default, such as to operators.
			return permissions.contains(permission);
		}

		@Override
		public PlayerInventory getInventory() {
			return this;
		}

		@Override
		public World getWorld() {
			// Each call gives a new World, whereas Bukkit returns the same world object for the
			// same world.
			return () -> world;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[to " + name + "] " + message);
		}

		@Override
		public Player getKiller() {
			return killer;
		}

		@Override
		public Player getPlayer() {
			return this;
		}

		@Override
		public Spigot spigot() {
			// This fires the respawn event at once, even for a living player, whereas Spigot's
			// respawn only acts on a dead one.
			return () -> fire(new PlayerRespawnEvent(this));
		}

		@Override
		public void setAllowFlight(boolean flight) {
			// Turning flight off leaves flying set here, whereas Bukkit also stops the player
			// flying.
			allowFlight = flight;
		}

		@Override
		public void setFlying(boolean value) {
			// Asking to fly without allowFlight quietly leaves flying false here, whereas Bukkit
			// throws IllegalArgumentException.
			flying = value && allowFlight;
		}

		@Override
		public boolean isFlying() {
			return flying;
		}

		@Override
		public void setItem(int index, ItemStack item) {
			items[index] = item == null || item.getType() == Material.AIR ? null : item;
		}

		@Override
		public ItemStack getItemInHand() {
			return items[held];
		}

		@Override
		public ItemStack getChestplate() {
			return items[38];
		}

		@Override
		public void setHelmet(ItemStack helmet) {
			setItem(39, helmet);
		}

		@Override
		public void setChestplate(ItemStack chestplate) {
			setItem(38, chestplate);
		}

		@Override
		public void setLeggings(ItemStack leggings) {
			setItem(37, leggings);
		}

		@Override
		public void setBoots(ItemStack boots) {
			setItem(36, boots);
		}
	}
}
