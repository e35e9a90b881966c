/*
 * Handles /iu for players. With at least three arguments, it picks an action from the first and
 * second arguments (case-insensitive), checks a permission node, and calls the matching action
 * object with the third argument. For su and settype, the permission node depends on the chosen
 * value. Fewer arguments print the usage list, and unknown words get INVALID_ARGUMENT. Feedback
 * goes through MessageBoolean.doesSend with a Messages constant. Console senders only get the
 * players-only message.
 */
package com.lannovio.iu.Commands;

import com.lannovio.iu.Commands.Methods.Books.Author;
import com.lannovio.iu.Commands.Methods.Inventorys.Create;
import com.lannovio.iu.Commands.Methods.Inventorys.Get;
import com.lannovio.iu.Commands.Methods.Inventorys.Modify;
import com.lannovio.iu.Commands.Methods.Inventorys.Remove;
import com.lannovio.iu.Commands.Methods.Items.Rename;
import com.lannovio.iu.Commands.Methods.Items.SetPotionType;
import com.lannovio.iu.Commands.Methods.Items.SetSize;
import com.lannovio.iu.Commands.Methods.Items.SetUnbreakable;
import com.lannovio.iu.Utils.MessageBoolean;
import com.lannovio.iu.Utils.Messages;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class IuCommand implements CommandExecutor{
		
	/**
	 * One object per action, kept for the life of this executor. Main registers a single instance
	 * for "iu".
	 */
	MessageBoolean mb = new MessageBoolean();
	Create InvCreate = new Create();
	Get InvGet = new Get();
	Modify InvModify = new Modify();
	Remove InvRemove = new Remove();
	Rename ItemRename = new Rename();
	SetSize ItemSize = new SetSize();
	SetUnbreakable ItemUnbreakable = new SetUnbreakable();
	SetPotionType PotionSet = new SetPotionType();
	Author BookAuthor = new Author();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//IU command
		if(sender instanceof Player) {
			//Player
			Player p = (Player) sender;
			// Every action reads args[2], so fewer than three arguments shows help instead of
			// throwing. Words after the third are ignored: "/iu item rename My Sword" gives args
			// [item, rename, My, Sword], so the item is renamed "My".
			if(args.length <= 2) {
				//Args < 3
				sender.sendMessage("§7§m[--------------------]");
				sender.sendMessage("§a/iu inv create <name> §e- Create an inventory");
				sender.sendMessage("§a/iu inv edit <name> §e- Edit an inventory");
				sender.sendMessage("§a/iu inv delete <name> §e- Delete an inventory");
				sender.sendMessage("§a/iu inv get <name> §e- Get an inventory");
				sender.sendMessage("§a/iu item rename <name_with_spaces> §e- Rename an item");
				sender.sendMessage("§a/iu item setsize <size> §e- Resize an itemstack");
				sender.sendMessage("§a/iu item su <true/false> §e- Set unbreakable or not an item");
				sender.sendMessage("§a/iu potion settype <splash/normal> §e- Set potion type");
				sender.sendMessage("§a/iu book setauthor <name> §e- Set author's name");
				sender.sendMessage("§7§m[--------------------]");
			} else {
				//Commands
				if (args[0].equalsIgnoreCase("inv")) {
					//Inv
					if (args[1].equalsIgnoreCase("create")) {
						//Create
						if (p.hasPermission("iu.inv.create")) {
							try {
								InvCreate.create(args[2], p);
							} catch (IOException e) {
								// An I/O failure during creation is reported as the generic ERROR
								// message, and the stack trace goes to the server log.
								mb.doesSend(p, Messages.ERROR);
								e.printStackTrace();
							}
						} else {
							mb.doesSend(p, Messages.NO_PERMISSION);
						}
					} else if (args[1].equalsIgnoreCase("edit")) {
						//Edit
						if (p.hasPermission("iu.inv.edit")) {
							InvModify.edit(args[2], p);
						} else {
							mb.doesSend(p, Messages.NO_PERMISSION);
						}
					} else if (args[1].equalsIgnoreCase("delete")) {
						//Delete
						if (p.hasPermission("iu.inv.delete")) {
							InvRemove.remove(args[2], p);
						} else {
							mb.doesSend(p, Messages.NO_PERMISSION);
						}
					} else if (args[1].equalsIgnoreCase("get")) {
						//Get
						if (p.hasPermission("iu.inv.get")) {
							InvGet.get(args[2], p);
						} else {
							mb.doesSend(p, Messages.NO_PERMISSION);
						}
					} else {
						//Default
						mb.doesSend(p, Messages.INVALID_ARGUMENT);
					}
				} else if (args[0].equalsIgnoreCase("item")) {
					//Item
					if (args[1].equalsIgnoreCase("rename")) {
						//Rename
						if (p.hasPermission("iu.item.rename")) {
							// Arguments are split on spaces, so underscores stand in for spaces.
							// For example, "Big_Sword" becomes "Big Sword".
							ItemRename.rename(p, args[2].replace("_", " "));
						} else {
							mb.doesSend(p, Messages.NO_PERMISSION);
						}
					} else if (args[1].equalsIgnoreCase("setsize")) {
						//Setsize
						if (p.hasPermission("iu.item.setsize")) {
							try {
								// Non-numeric input such as "ten" throws NumberFormatException,
								// which is caught and reported as ERROR. A number like "-5" parses
								// and is passed on unchecked.
								ItemSize.setSize(p, Integer.parseInt(args[2]));
							} catch (NumberFormatException e) {
								e.printStackTrace();
								mb.doesSend(p, Messages.ERROR);
							}
						} else {
							mb.doesSend(p, Messages.NO_PERMISSION);
						}
					} else if (args[1].equalsIgnoreCase("su")) {
						//setUnbreakable
						if (args[2].equalsIgnoreCase("true")) {
							//true
							if (p.hasPermission("iu.item.setunbreakable.true")) {
								// Reached only when the value is "true" in any letter case. The
								// value is checked before the permission, so "yes" gives
								// INVALID_ARGUMENT even to a player without either node.
								ItemUnbreakable.setUnbreakable(p, true);
							} else {
								mb.doesSend(p, Messages.NO_PERMISSION);
							}
						} else if (args[2].equalsIgnoreCase("false")){
							//false
							if (p.hasPermission("iu.item.setunbreakable.false")) {
								ItemUnbreakable.setUnbreakable(p, false);
							} else {
								mb.doesSend(p, Messages.NO_PERMISSION);
							}
						} else {
							mb.doesSend(p, Messages.INVALID_ARGUMENT);
						}
					} else {
						//Default
						mb.doesSend(p, Messages.INVALID_ARGUMENT);
					}
				} else if (args[0].equalsIgnoreCase("potion")) {
					//Potion
					if (args[1].equalsIgnoreCase("settype")) {
						//SetType
						if (args[2].equalsIgnoreCase("splash")) {
							//Splash
							if (p.hasPermission("iu.potion.settype.splash")) {
								// "SPLASH" or "Splash" is matched case-insensitively, but the
								// fixed lowercase literal is passed, so setPotionType only ever
								// sees "splash" or "normal" from this command.
								PotionSet.setPotionType(p, "splash");
							} else {
								mb.doesSend(p, Messages.NO_PERMISSION);
							}
						} else if (args[2].equalsIgnoreCase("normal")) {
							//normal
							if (p.hasPermission("iu.potion.settype.normal")) {
								PotionSet.setPotionType(p, "normal");
							} else {
								mb.doesSend(p, Messages.NO_PERMISSION);
							}
						} else {
							mb.doesSend(p, Messages.INVALID_ARGUMENT);
						}
					} else {
						//Default
						mb.doesSend(p, Messages.INVALID_ARGUMENT);
					}
				} else if (args[0].equalsIgnoreCase("book")) {
					//Book
					if (args[1].equalsIgnoreCase("setauthor")) {
						//SetAuthor
						if (p.hasPermission("iu.book.setauthor")) {
							// Turns "&" colour codes into section signs, so "&cBob" becomes
							// "§cBob".
							BookAuthor.setAuthor(p, args[2].replace("&", "§"));
						} else {
							mb.doesSend(p, Messages.NO_PERMISSION);
						}
					} else {
						//Default
						mb.doesSend(p, Messages.INVALID_ARGUMENT);
					}
				} else {
					//Default
					mb.doesSend(p, Messages.INVALID_ARGUMENT);
				}
			}
		} else {
			//Console
			sender.sendMessage(Messages.ONLY_PLAYERS);
		}
		// Returning true on every path means Bukkit never prints the plugin.yml usage text, even
		// after an error.
		return true;
	}
	
}
