/*
 * Floods the chat with fake join announcements, then a burst of fake leave announcements, when a
 * player runs the botattack command while Main.trollmode is on. onCommand only checks the sender
 * and arguments and schedules a repeating sync task. That task does all the broadcasting: it
 * counts messagecount down and cancels itself through the stored task id when the count reaches
 * zero. Both fields belong to this executor instance, so successive commands share them.
 */
package de.cyrazo.ntroll.commands;

import de.cyrazo.ntroll.main.Main;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_BOTATTACK implements CommandExecutor {
	
	/**
	 * Number of join broadcasts per run. The task decrements before checking, so starting from 100
	 * the hundredth run reaches zero, giving 100 joins. It is reset to 100 only when a run
	 * finishes, so a run restarted midway continues from whatever count was left.
	 */
	int messagecount = 100;
	/**
	 * Id of the running broadcast task, -1 before the first schedule; cancelTask with an id that
	 * matches no task has no effect.
	 */
	int task = -1;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Null for non-player senders, but it is only dereferenced inside the Player branch below.
		Player p = sender instanceof Player ? (Player) sender : null;
		// Declared final so the anonymous Runnable can capture it. nextInt may return negative
		// values, which then appear as the fake names.
		final Random random = new Random();
		
		// With troll mode off, every sender, console included, gets the plain unknown-command text
		// and no hint that the command exists.
		if(Main.trollmode == true){
				if(sender instanceof Player){	
					if(args.length == 0){
						if((cmd.getName().equalsIgnoreCase("botattack"))){
							
							Main.sendTitle(p, "Starting...", "The fake-bots will join now!");
							// One fake join message per tick until the counter runs out
							Bukkit.getScheduler().cancelTask(task);
							// The returned id replaces task so the runnable can cancel itself;
							// Bukkit returns -1 when it refuses to schedule.
							task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable(){
								public void run(){
									messagecount--;
									Bukkit.broadcastMessage("§e" + random.nextInt() + " joined the game");
											
									// Cancelling here stops further ticks, but the rest of this
									// block still runs within the current tick.
									if(messagecount == 0){
										Bukkit.getScheduler().cancelTask(task);
										// All 56 leave lines are sent within this single tick.
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
										Bukkit.broadcastMessage("§e" + random.nextInt() + " left the game");
											
										// The finish title goes to the player who started the run,
										// captured from the enclosing call.
										Main.sendTitle(p, "Done.", "The fake-bots are done now!");
												
										// Restores the count so the next command starts a full
										// run.
										messagecount = 100;
									}
								}
							}, 0, 0);
						}
					}else {
						p.sendMessage("§7§oUse /botattack");
					}
				}
			}else {
				sender.sendMessage("Unknown command. Type '/help' for help.");
			}
			// Bukkit treats a false return as failed use and shows the command's registered usage
			// text, if any, after every call.
			return false;
		}
}
