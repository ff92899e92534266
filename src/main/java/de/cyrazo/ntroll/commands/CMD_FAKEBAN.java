/*
 * Kicks a named online player with a ban-style message, so the target sees a ban although nothing
 * is stored, and confirms it to the sending player with a title. Only player senders are handled;
 * console calls do nothing.
 */
package de.cyrazo.ntroll.commands;

import de.cyrazo.ntroll.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_FAKEBAN implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		
		
			if(sender instanceof Player){
				if((cmd.getName().equalsIgnoreCase("fakeban"))){
					if(Main.trollmode == true){
						if(args.length == 1){
							String name = args[0];
							// There is no null check here. For an unknown name the kick call
							// throws, and the catch below turns that into a not-found reply.
							Player p2 = Bukkit.getPlayer(name);
						
							try {
								p2.kickPlayer("You are banned from this server!");
								Main.sendTitle(p, "Fakebanned", "You Fakebanned Player " + name);
							}
						
							catch(Exception ex){
								ex.printStackTrace();
								p.sendMessage("§7§oPlayer " + name + " not found.");
							}
						}else {p.sendMessage("§7§oUse /fakeban <Player>");}
					}else {
						// Reached only by players, since the troll-mode check sits inside the
						// player check.
						p.sendMessage("Unknown command. Type '/help' for help.");
					}
				}
			}
		
		return false;
	}
}
