// Stand-in for a Minecraft server with the Bukkit API (see README): no world, no network. It loads
// the plug-ins of plugins/, then reads lines until "stop": "/..." is typed by its one player, a
// plug-in's command with no slash at the console, and the rest are the player's actions.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface implemented by the running server; this stub is a class that
 * tests build directly, with its single player and its console printing to one stream.
 */
public class Server {

	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Player player;
	private final CommandSender console;
	private ItemStack cursor;

	/** A server whose plugins/ folder is in the given folder, printing to out. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		player = new Player(out);
		console = out::println;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		List<URL> jars = new ArrayList<>();
		File[] files = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : files == null ? new File[0] : files) {
			jars.add(jar.toURI().toURL());
		}
		// One loader for all the jars, so that the plug-ins see each other's classes.
		server.loadPlugins(new URLClassLoader(jars.toArray(new URL[0]), Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.line(line);
		}
	}

	/** Enables the plug-in of each plugin.yml that the loader finds. */
	@SuppressWarnings("unchecked")
	public void loadPlugins(ClassLoader loader) throws Exception {
		for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
			Map<String, Object> description;
			try (InputStream in = url.openStream()) {
				description = new Yaml().load(in);
			}
			Map<String, PluginCommand> declared = new HashMap<>();
			Map<String, Map<String, Object>> yml = (Map<String, Map<String, Object>>) description.get("commands");
			if (yml != null) {
				yml.forEach((name, command) -> {
					Object usage = command == null ? null : command.get("usage");
					declared.put(name, new PluginCommand(usage == null ? "/" + name : usage.toString()));
				});
			}
			commands.putAll(declared);
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
					.getDeclaredConstructor().newInstance();
			plugin.initialize(this, new File(folder, "plugins/" + description.get("name")), declared);
			// Only onEnable is called here, while Bukkit's loader also calls onLoad on each
			// plug-in before enabling it.
			plugin.onEnable();
			out.println("Enabled " + description.get("name"));
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit looks a player up by name or UUID; this stub takes no argument and returns its one
	 * player.
	 */
	public Player getPlayer() {
		return player;
	}

	/** Does one line of input. */
	public void line(String line) {
		boolean typed = line.startsWith("/");
		String[] words = (typed ? line.substring(1) : line).trim().split(" +");
		try {
			if (typed) {
				command(player, words);
			} else if (commands.containsKey(words[0])) {
				command(console, words);
			} else {
				act(words);
			}
		} catch (RuntimeException e) {
			out.println("Can't do that: " + e);
		}
	}

	private void command(CommandSender sender, String[] words) {
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	private void act(String[] words) {
		PlayerInventory inventory = player.getInventory();
		Inventory window = player.getOpenInventory();
		switch (words[0]) {
		case "set":
			ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()),
					words.length > 3 ? Integer.parseInt(words[3]) : 1);
			if (words[1].equals("head")) {
				inventory.setHelmet(item);
			} else if (words[1].equals("chestplate")) {
				inventory.setChestplate(item);
			} else if (words[1].equals("leggings")) {
				inventory.setLeggings(item);
			} else if (words[1].equals("boots")) {
				inventory.setBoots(item);
			} else {
				inventory.setItem(Integer.parseInt(words[1]), item);
			}
			break;
		case "hand":
			player.setHeldSlot(Integer.parseInt(words[1]));
			break;
		case "click":
		case "close":
			if (window == null) {
				out.println("No window is open");
			} else if (words[0].equals("close")) {
				player.closeInventory();
				pluginManager.callEvent(new InventoryCloseEvent(player, window));
			} else {
				int slot = Integer.parseInt(words[1]);
				InventoryClickEvent click = new InventoryClickEvent(window, window.getItem(slot));
				pluginManager.callEvent(click);
				if (!click.isCancelled()) {
					ItemStack taken = window.getItem(slot);
					window.setItem(slot, cursor);
					cursor = taken;
				}
			}
			break;
		case "op":
		case "deop":
			player.setOp(words[0].equals("op"));
			break;
		case "show":
			out.println("slots: " + inventory);
			out.println("head: " + inventory.getHelmet() + ", chestplate: " + inventory.getChestplate()
					+ ", leggings: " + inventory.getLeggings() + ", boots: " + inventory.getBoots());
			out.println("hand: " + player.getHeldSlot() + ", cursor: " + cursor);
			if (window != null) {
				out.println("window " + window.getName() + ": " + window);
			}
			break;
		default:
			out.println("Unknown command: " + words[0]);
		}
	}
}
