// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// the server. It loads one plug-in from a jar or a classes folder, then reads lines from standard
// input: join NAME, quit NAME, perm NAME NODE, cmd NAME TEXT, console TEXT, click NAME SLOT, tick N,
// stop.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	/** Every line the server has printed, in order. */
	public final List<String> output = new ArrayList<>();
	private final File folder;
	private final PluginManager pluginManager = new PluginManager(this);
	private final BukkitScheduler scheduler = new BukkitScheduler(this);
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final World world = new World("world", this);
	private final CommandSender console = message -> print("[console] " + message);
	private int joins;

	/** A server whose plug-ins keep their data under folder/plugins/. */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public void print(String line) {
		output.add(line);
		System.out.println(line);
	}

	public void error(String what, Throwable cause) {
		print("[error] " + what + ": " + cause);
		cause.printStackTrace();
	}

	/** Loads the plug-in in this jar or classes folder and enables it. */
	public JavaPlugin load(File file) throws Exception {
		// The plug-in's own classes come from its file first, so each server has its own copy.
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, file, new File(folder, "plugins/" + description.getName()), loader);
		pluginManager.addPlugin(plugin);
		print("[server] enabling " + description.getName() + " v" + description.getVersion());
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			error("Error occurred while enabling " + description.getName(), e);
		}
		return plugin;
	}

	/** Runs one typed line. */
	public void handle(String line) {
		String[] words = line.trim().split(" ", 3);
		try {
			switch (words[0]) {
			case "join":
				Player player = new Player(words[1], new Location(world, 10 * joins++, 64, 0), this);
				players.put(words[1], player);
				print("[server] " + words[1] + " joined");
				pluginManager.callEvent(new PlayerJoinEvent());
				break;
			case "quit":
				pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
				players.remove(words[1]);
				print("[server] " + words[1] + " left");
				break;
			case "perm":
				player(words[1]).addPermission(words[2]);
				break;
			case "cmd":
				command(player(words[1]), words[2]);
				break;
			case "console":
				command(console, line.trim().split(" ", 2)[1]);
				break;
			case "click":
				click(player(words[1]), Integer.parseInt(words[2]));
				break;
			case "tick":
				scheduler.advance(Integer.parseInt(words[1]));
				break;
			default:
				print("[server] unknown line: " + line);
			}
		} catch (RuntimeException e) {
			print("[server] cannot run \"" + line + "\": " + e);
		}
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** Hands the command to the plug-in that names it, or an alias of it, in its plugin.yml. */
	private void command(CommandSender sender, String text) {
		String[] words = text.split(" ");
		for (Plugin plugin : pluginManager.getPlugins()) {
			for (Map.Entry<String, Map<String, Object>> command : plugin.getDescription().getCommands().entrySet()) {
				Object aliases = command.getValue() != null ? command.getValue().get("aliases") : null;
				if (command.getKey().equalsIgnoreCase(words[0]) || (aliases instanceof List && ((List<?>) aliases).contains(words[0].toLowerCase()))) {
					try {
						((JavaPlugin) plugin).onCommand(sender, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length));
					} catch (RuntimeException e) {
						error("Unhandled exception executing command '" + text + "'", e);
					}
					return;
				}
			}
		}
		sender.sendMessage("Unknown command.");
	}

	private void click(Player player, int slot) {
		Inventory top = player.getOpenInventory().getTopInventory();
		if (slot < 0 || slot >= top.getSize()) {
			throw new IllegalArgumentException("no slot " + slot + " in \"" + top.getName() + "\"");
		}
		InventoryClickEvent event = new InventoryClickEvent(player, top, slot);
		pluginManager.callEvent(event);
		print("[" + player.getName() + "] click on slot " + slot + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
	}

	/** Starts the server in the current folder with the plug-in given, reading lines until stop. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				server.handle(line);
			}
		}
	}
}
