// Stand-in for a Bukkit server: loads a plug-in and reads console lines (README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final PluginManager pluginManager = new PluginManager();
	final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new LinkedHashMap<>();
	private Map<String, Map<String, String>> declared;
	private final CommandSender console = new CommandSender("CONSOLE", true);

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		server.declared = (Map<String, Map<String, String>>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(server, (String) description.get("name"));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			server.run(line);
		}
		plugin.onDisable();
	}

	private void run(String line) throws Exception {
		String[] words = line.split(" ", 3);
		if (line.startsWith("/")) {
			dispatch(console, line.substring(1));
		} else if (words.length == 2 && words[0].equals("op")) {
			player(words[1]).setOp(true);
		} else if (words.length < 3) {
			console.sendMessage("Unknown console line: " + line);
		} else if (words[0].equals("perm")) {
			player(words[1]).grant(words[2]);
		} else if (words[0].equals("chat") && words[2].startsWith("/")) {
			dispatch(player(words[1]), words[2].substring(1));
		} else if (words[0].equals("chat")) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player(words[1]), words[2]);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				System.out.println("<" + words[1] + "> " + event.getMessage());
			}
		} else if (words[0].equals("click") && player(words[1]).getOpenInventory() != null) {
			pluginManager.callEvent(new InventoryClickEvent(player(words[1]), Integer.parseInt(words[2])));
		} else {
			console.sendMessage("Unknown console line: " + line);
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	private void dispatch(CommandSender sender, String text) {
		String[] words = text.split(" ");
		Command command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
		} else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// Usage is sent unchanged; Bukkit replaces <command> with the label and sends nothing
			// for an empty usage.
			sender.sendMessage(command.getUsage());
		}
	}

	public Command getPluginCommand(String name) {
		return commands.computeIfAbsent(name, key -> new Command(declared.get(key).get("usage")));
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public ServicesManager getServicesManager() {
		return new ServicesManager();
	}

	/**
	 * Holder is ignored and size is unchecked; Bukkit needs a multiple of 9.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}
}
