// Stand-in for the Bukkit API (see README): a command, as handed to its executor.
package org.bukkit.command;

public class Command {
}
