// Stand-in for the Bukkit API: hands the plug-in the one running stand-in Server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static void broadcastMessage(String message) {
		System.out.println(message);
	}

	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}
}
