// Stand-in for the Bukkit API: an online player; what the server shows them is printed.
package org.bukkit.entity;

import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Map<String, Player> online;
	private Location location;

	public Player(String name, Location location, Map<String, Player> online) {
		this.name = name;
		this.location = location;
		this.online = online;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle) {
		System.out.println("[" + name + "] title: " + title + " | " + subtitle);
	}

	public void kickPlayer(String reason) {
		online.remove(name.toLowerCase());
		System.out.println(name + " was kicked: " + reason);
	}

	public void chat(String message) {
		System.out.println("<" + name + "> " + message);
	}

	/**
	 * The data argument is ignored here, as are volume and pitch in playSound, which Bukkit
	 * applies.
	 */
	public void playEffect(Location loc, Effect effect, int data) {
		System.out.println("[" + name + "] effect " + effect + " at " + loc);
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] sound " + sound + " at " + loc);
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location loc) {
		location = loc;
		System.out.println(name + " teleported to " + loc);
	}
}
