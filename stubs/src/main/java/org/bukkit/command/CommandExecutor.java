// Stand-in for the Bukkit API (see README).
package org.bukkit.command;

public interface CommandExecutor {

	/** Returns false when the usage of plugin.yml should be shown. */
	boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
