/*
 * Stops the freeze loop started by CMD_FREEZE by clearing its shared flag and cancelling its
 * stored task. The name argument is only echoed in the confirmation and no lookup is done, so any
 * name is accepted and whichever player CMD_FREEZE last targeted is released.
 */
package de.cyrazo.ntroll.commands;

import de.cyrazo.ntroll.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_UNFREEZE implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player p = sender instanceof Player ? (Player) sender : null;
		
			if(sender instanceof Player){
				if((cmd.getName().equalsIgnoreCase("unfreeze"))){
					if(Main.trollmode == true){
						if(args.length == 1){
							String name = args[0];
								
							try {
								
								// Both steps are needed: cancelling stops the current loop, and
								// clearing the flag keeps the next CMD_FREEZE call from restarting
								// it.
								CMD_FREEZE.freezed = false;
								Bukkit.getScheduler().cancelTask(CMD_FREEZE.task);
								Main.sendTitle(p, "Unfreezed", "You Unfreezed " + name);
							}
				
							catch(Exception ex){
								ex.printStackTrace();
								p.sendMessage("§7§oPlayer " + name + " not found.");
							}
						}else {p.sendMessage("§7§oUse /unfreeze <Player>");}
						}else {
							p.sendMessage("Unknown command. Type '/help' for help.");
						}
					}
				}
		
		return false;
	}
}
