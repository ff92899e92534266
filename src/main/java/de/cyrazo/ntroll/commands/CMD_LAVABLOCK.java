/*
 * Places lava beside and under a named player every tick for 100 ticks, following them as they
 * move. onCommand first sets the static lavablocked flag after checking the target. In a separate
 * step, it schedules the placing task whenever the flag is set and the target exists. The task
 * clears the flag when Timer runs out.
 */
package de.cyrazo.ntroll.commands;

import de.cyrazo.ntroll.main.Main;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_LAVABLOCK implements CommandExecutor {

	public static boolean lavablocked = false;
	/**
	 * Ticks per run. When it reaches zero it is reset to 100 and the flag is cleared, so each run
	 * ends on its own.
	 */
	int Timer = 100;
	int task = -1;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		
		// Read before the sender and argument checks, with a default so an empty args array is
		// never indexed.
		String name = args.length > 0 ? args[0] : "";
		final Player p2 = Bukkit.getPlayer(name);
		
		if(sender instanceof Player){
			if((cmd.getName().equalsIgnoreCase("lavablock"))){
				if(Main.trollmode == true){
					if(args.length == 1){
						try {
							Objects.requireNonNull(p2);
							lavablocked = true;
							Main.sendTitle(p, "Lavablocked", "You Lavablocked " + name);
						}
				
						catch(Exception ex){
							ex.printStackTrace();
							p.sendMessage("§7§oPlayer " + name + " not found.");
						}
					}else {p.sendMessage("§7§oUse /lavablock <Player>");}
				}else {
					p.sendMessage("Unknown command. Type '/help' for help.");
				}
			}
		}
		
		// Sits outside the checks above. Any call while the flag is still set, whatever the
		// sender, restarts the task for the player named in that call.
		if(lavablocked == true && p2 != null){
			Bukkit.getScheduler().cancelTask(task);
			task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable(){
				public void run(){
				
					Timer--;
					
					double x = p2.getLocation().getX();
					double y = p2.getLocation().getY();
					double z = p2.getLocation().getZ();
					
					// The world is looked up again by name on each tick.
					String worldName = p2.getLocation().getWorld().getName();
					World world = Bukkit.getServer().getWorld(worldName);
					
					// Places lava one block below and beside the target
					Location loc = new Location (world,x - 1, y - 1, z);
					// getBlockAt floors the coordinates. A player at x 10.3, y 64.0 gives 9.3 and
					// 63.0, so lava lands at block x 9, y 63.
					world.getBlockAt(loc).setType(Material.LAVA);

					if (Timer == 0){
						Bukkit.getScheduler().cancelTask(task);
						Timer = 100;
						lavablocked = false;
					}
				}
			}, 0,0);
		}
		return false;
	}

}
