/*
 * Plug-in entry point: onEnable binds seven command names to their own executor objects and keeps
 * this instance in a static field. /troll gets no executor, so it falls through to this class's
 * onCommand, which flips the static trollmode flag and shows the sender the new state as a title.
 */
package de.cyrazo.ntroll.main;

import de.cyrazo.ntroll.commands.CMD_BOTATTACK;
import de.cyrazo.ntroll.commands.CMD_FAKEBAN;
import de.cyrazo.ntroll.commands.CMD_FAKEEXPLOSION;
import de.cyrazo.ntroll.commands.CMD_FREEZE;
import de.cyrazo.ntroll.commands.CMD_HACKING;
import de.cyrazo.ntroll.commands.CMD_LAVABLOCK;
import de.cyrazo.ntroll.commands.CMD_UNFREEZE;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Static, so all executors read one flag for as long as the class is loaded, which is why the
	 * test resets it by hand.
	 */
	public static boolean trollmode = false;
	public static Main plugin;
	
	@Override
	public void onEnable() {
		plugin = this;
		// Each name must be declared in plugin.yml, since getCommand gives null for an undeclared
		// one.
		getCommand("botattack").setExecutor(new CMD_BOTATTACK());
		getCommand("fakeban").setExecutor(new CMD_FAKEBAN());
		getCommand("fakeexplode").setExecutor(new CMD_FAKEEXPLOSION());
		getCommand("freeze").setExecutor(new CMD_FREEZE());
		getCommand("unfreeze").setExecutor(new CMD_UNFREEZE());
		getCommand("hack").setExecutor(new CMD_HACKING());
		getCommand("lavablock").setExecutor(new CMD_LAVABLOCK());
	}
	
	// /troll turns the trollmode, which every other command needs, on and off
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		
		if((cmd.getName().equalsIgnoreCase("troll"))){
			trollmode = !trollmode;
			sendTitle(p, "Trollmode", trollmode ? "Trollmode is now on" : "Trollmode is now off");
		}
		return false;
	}
	
	public static void sendTitle(Player p, String title, String subtitle) {
		p.sendTitle(title, subtitle);
	}
}
