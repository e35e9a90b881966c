/*
 * Static entry points that let other plugin code run the same inventory, item, potion and book
 * actions as /iu. Each method forwards to one shared action object. Unlike the command, these
 * methods check no permissions and do no argument parsing or validation.
 */
package com.lannovio.iu.API;

import com.lannovio.iu.Commands.Methods.Books.Author;
import com.lannovio.iu.Commands.Methods.Inventorys.Create;
import com.lannovio.iu.Commands.Methods.Inventorys.Get;
import com.lannovio.iu.Commands.Methods.Inventorys.Modify;
import com.lannovio.iu.Commands.Methods.Inventorys.Remove;
import com.lannovio.iu.Commands.Methods.Items.Rename;
import com.lannovio.iu.Commands.Methods.Items.SetPotionType;
import com.lannovio.iu.Commands.Methods.Items.SetSize;
import com.lannovio.iu.Commands.Methods.Items.SetUnbreakable;

import java.io.IOException;

import org.bukkit.entity.Player;

public class API {

	/**
	 * The action objects are created once, when the class loads, and are shared by every caller of
	 * these static methods.
	 */
	private static Create InvCreate = new Create();
	private static Get InvGet = new Get();
	private static Modify InvModify = new Modify();
	private static Remove InvRemove = new Remove();
	
	private static Rename ItemRename = new Rename();
	private static SetSize ItemSize = new SetSize();
	private static SetUnbreakable ItemUnbreakable = new SetUnbreakable();
	
	private static SetPotionType PotionSet = new SetPotionType();
	
	private static Author BookAuthor = new Author();
	
	/**
	 * A failure while creating the inventory is passed to the caller as an IOException. /iu
	 * instead reports ERROR to the player.
	 */
	public static void createInventory(Player p, String InvName) throws IOException {
		InvCreate.create(InvName, p);
	}
	
	public static void editInventory(Player p, String InvName) {
		InvModify.edit(InvName, p);
	}
	
	public static void deleteInventory(Player p, String InvName) {
		InvRemove.remove(InvName, p);
	}
	
	public static void giveInventory(Player p, String InvName) {
		InvGet.get(InvName, p);
	}
	
	public static void renameItem(Player p, String ItemName) {
		ItemRename.rename(p, ItemName);
	}
	
	/**
	 * The string is passed through unchecked, whereas /iu only ever passes "splash" or "normal".
	 */
	public static void setPotionType(Player p, String splashORnormal) {
		PotionSet.setPotionType(p, splashORnormal);
	}
	
	/**
	 * The size goes to setSize as given, with no range check here.
	 */
	public static void setItemstackSize(Player p, int size) {
		ItemSize.setSize(p, size);
	}
	
	/**
	 * One method covers both states, while /iu checks a separate permission node for true and for
	 * false.
	 */
	public static void setItemUnbreakable(Player p, boolean state) {
		ItemUnbreakable.setUnbreakable(p, state);
	}
	
	/**
	 * As with /iu, "&" becomes "§" in the author name.
	 */
	public static void setAuthor(Player p, String AuthorName) {
		BookAuthor.setAuthor(p, AuthorName);
	}
	
}
