/*
 * Shows a fake hacking progress title to a named player, makes them send nine fixed chat lines per
 * step, and kicks them at the end. onCommand checks the target, then schedules a task every six
 * ticks. Progress climbs from 0 to 100; at 100 the task cancels itself, kicks the player and
 * resets the counter.
 */
package de.cyrazo.ntroll.commands;

import de.cyrazo.ntroll.main.Main;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_HACKING implements CommandExecutor {

	/**
	 * Percent shown in the title. 100 steps six ticks apart take 600 ticks, about thirty seconds
	 * at twenty ticks per second.
	 */
	int progress = 0;
	int task = -1;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		
		
		if(sender instanceof Player){
			if((cmd.getName().equalsIgnoreCase("hack"))){
				if(Main.trollmode == true){
					if(args.length == 1){
						String name = args[0];
						final Player p2 = Bukkit.getPlayer(name);
						
						try {
							// Throws for an unknown name, so nothing is scheduled and the catch
							// sends the not-found reply.
							Objects.requireNonNull(p2);
							
							Main.sendTitle(p, "Hacking", "You are Fakehacking " + name);
							Bukkit.getScheduler().cancelTask(task);
							task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable(){
								public void run(){
							
								// Incremented before display, so the first title reads 1%.
								progress++;
								Main.sendTitle(p2, "§7Hacking your PC", "§7Progress: §a" + progress + "%");
								// chat sends each line as if the target had typed it.
								p2.chat("niuawbf");
								p2.chat("124124e");
								p2.chat("214wadaf");
								p2.chat("zujtrgt");
								p2.chat("9(&Z/(!)");
								p2.chat("467275");
								p2.chat("85685685685685");
								p2.chat("2315123dsgfwe");
								p2.chat("23rfd234ztg");
								
								if(progress == 100){
									Bukkit.getScheduler().cancelTask(task);
									p2.kickPlayer("We Hacked your PC!");
									// Reset after kicking so the next run starts from 0; a restart
									// before completion keeps the old value.
									progress = 0;
								}
							}
						},0,6);
						}
						catch(Exception ex){
							ex.printStackTrace();
							p.sendMessage("§7§oPlayer " + name + " not found.");
						}
					}else {p.sendMessage("§7§oUse /hack <Player>");}
				}else {
					p.sendMessage("Unknown command. Type '/help' for help.");
				}
			}
		}
		
		return false;
	}

}
