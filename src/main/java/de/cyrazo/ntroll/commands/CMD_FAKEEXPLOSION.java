/*
 * Plays repeated explosion effects and sounds at a named player's location, heard and seen only by
 * that player, without damaging anything. After a null check on the target, onCommand cancels any
 * earlier run and schedules a task every five ticks. The task counts Timer down and cancels itself
 * at zero.
 */
package de.cyrazo.ntroll.commands;

import de.cyrazo.ntroll.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_FAKEEXPLOSION implements CommandExecutor {

	/**
	 * Runs per sequence: 60 runs spaced five ticks apart last 300 ticks, about fifteen seconds at
	 * twenty ticks per second. It is reset to 60 only when a run completes.
	 */
	int Timer = 60;
	int task = -1;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		
		if(sender instanceof Player){
			if((cmd.getName().equalsIgnoreCase("fakeexplode"))){
				if(Main.trollmode == true){
					if(args.length == 1){
						final String name = args[0];
						final Player p2 = Bukkit.getPlayer(name);
						// Checked here so that no task is scheduled for an offline or unknown
						// name.
						if(p2 == null){
							p.sendMessage("§7§oPlayer " + name + " not found.");
							return false;
						}
						Main.sendTitle(p, "FakeExplosion", "You Fakeexploded Player " + name);
						
						Bukkit.getScheduler().cancelTask(task);
						task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable(){
							public void run(){
						
							// Failures inside a tick are caught and reported to the sender without
							// stopping the task, so a failure that repeats each tick messages the
							// sender each time.
							try {
								Timer--;
								p2.playEffect(p2.getLocation(), Effect.EXPLOSION_HUGE, 2);
								p2.playSound(p2.getLocation(), Sound.EXPLODE, 1.0F, 1.0F);			
							
								if(Timer == 0){
									Bukkit.getScheduler().cancelTask(task);
									Timer = 60;
								}	
							}
							catch(Exception ex){
								ex.printStackTrace();
								p.sendMessage("§7§oPlayer " + name + " not found.");
							}
						}
					},0, 5);
					}else {p.sendMessage("§7§oUse /fakeexplode <Player>");}
				}else {
					p.sendMessage("Unknown command. Type '/help' for help.");
				}
			}
		}
		return false;
		
	}

}
