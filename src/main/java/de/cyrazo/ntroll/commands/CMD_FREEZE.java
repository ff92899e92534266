/*
 * Pins a named player in place by teleporting them onto their own location every tick. The target
 * is kept in the instance field p2. The static freezed flag and task id are shared with
 * CMD_UNFREEZE, which stops the loop.
 */
package de.cyrazo.ntroll.commands;

import de.cyrazo.ntroll.main.Main;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_FREEZE implements CommandExecutor {

	public static boolean freezed = false;
	public static int task = -1;
	/**
	 * Last target found. The runnable reads this field on each run rather than a captured copy.
	 */
	Player p2;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		
		if(sender instanceof Player){
			if((cmd.getName().equalsIgnoreCase("freeze"))){
				if(Main.trollmode == true){
					if(args.length == 1){
						String name = args[0];
							
						try {
							// requireNonNull turns an unknown name into an exception, so freezed
							// stays unchanged and the not-found reply is sent.
							p2 = Objects.requireNonNull(Bukkit.getPlayer(name));
							freezed = true;
							Main.sendTitle(p, "Freezed", "You Freezed " + name);
						}
				
						catch(Exception ex){
							ex.printStackTrace();
							p.sendMessage("§7§oPlayer " + name + " not found.");
						}
					}else {p.sendMessage("§7§oUse /freeze <Player>");}
				}else {
					p.sendMessage("Unknown command. Type '/help' for help.");
				}
			}
		}
		
		// This runs outside all the checks above. While freezed is true, any call of this command,
		// even with bad arguments or from the console, restarts the loop on the stored p2.
		// Cancelling first keeps only one loop alive.
		if(freezed == true){
			// Teleports the named player to their own location every tick
			Bukkit.getScheduler().cancelTask(task);
			task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable() {
				@Override
				public void run() {	
					p2.teleport(p2.getLocation());
				}
			},0,0);
		}
		return false;
	}

}
