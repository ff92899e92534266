// Stand-in for the Bukkit API: a command that plugin.yml declares; until set, its executor is the plug-in that owns it.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
