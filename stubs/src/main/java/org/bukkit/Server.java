// Stand-in for a Minecraft server: loads the plug-in from plugin.yml on the class path and lets you type commands as a player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	final BukkitScheduler scheduler = new BukkitScheduler();
	final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final World world = new World("world");

	public Server(String... names) throws Exception {
		Bukkit.server = this;
		for (String name : names) {
			players.put(name.toLowerCase(), new Player(name, new Location(world, 0, 64, 0), players));
		}
		String name = null, main = null;
		// Reads plugin.yml line by line, taking name, main and any key indented exactly two spaces
		// as a command; Bukkit parses the file as YAML.
		try (BufferedReader yml = new BufferedReader(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8))) {
			for (String line; (line = yml.readLine()) != null;) {
				if (line.startsWith("name: ")) {
					name = line.substring(6).trim();
				} else if (line.startsWith("main: ")) {
					main = line.substring(6).trim();
				} else if (line.matches("  \\w+:\\s*")) {
					commands.put(line.trim().replace(":", ""), null);
				}
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		commands.replaceAll((command, none) -> new PluginCommand(command, plugin));
		plugin.onEnable();
		System.out.println("Enabled " + name);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Runs a line "NAME /command args..." as if that player typed it. */
	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = players.get(words[0].toLowerCase());
		if (player == null || words.length < 2) {
			System.out.println("Type a line such as: Alice /troll");
			return;
		}
		String label = words[1].replaceFirst("^/", "");
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null) {
			player.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// The executor's boolean result is ignored here; Bukkit sends the command's usage text
			// when it is false.
			command.getExecutor().onCommand(player, command, label, Arrays.copyOfRange(words, 2, words.length));
		} catch (Throwable e) {
			player.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}

	public void tick() {
		scheduler.tick();
	}

	public static void main(String... names) throws Exception {
		Server server = new Server(names);
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			Thread.sleep(50);
			for (String line; (line = lines.poll()) != null;) {
				if (line.trim().equals("stop")) {
					return;
				}
				if (!line.trim().isEmpty()) {
					server.dispatch(line);
				}
			}
			server.tick();
		}
	}
}
