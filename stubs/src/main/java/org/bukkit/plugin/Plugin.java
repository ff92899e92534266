// Stand-in for the Bukkit API: a plug-in, which runs its own commands until another executor is set.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {
}
