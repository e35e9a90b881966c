/*
 * Plugin entry point. onEnable stores the instance for static access, registers the InventoryClose
 * listener, and sets IuCommand as the executor for "iu". It then writes the default message keys
 * into config.yml and creates an inv folder in the data folder. The public edit list is shared
 * state that other classes reach through getInstance(); this class only creates it.
 */
package com.lannovio.iu;

import com.lannovio.iu.Commands.IuCommand;
import com.lannovio.iu.Commands.Methods.Inventorys.InventoryClose;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	
	/**
	 * Stays null until onEnable runs, so getInstance() returns null before the plugin is enabled.
	 */
	private static Main plugin;
	/**
	 * Created empty; this class never adds to it or reads it.
	 */
	public ArrayList<String> edit = new ArrayList<>();
	
	public static Main getInstance () {
		return plugin;
	}
	
	@Override
	public void onEnable() {
		// Assigned first so that the objects created next, and createDir, can reach the instance
		// through getInstance().
		plugin = this;
		getServer().getPluginManager().registerEvents(new InventoryClose(), this);
		getCommand("iu").setExecutor(new IuCommand());
		// Config is written before createDir. saveConfig creates the data folder, and the
		// single-level mkdir for "inv" depends on that folder existing.
		createConfig();
		saveDefaultConfig();
		createDir();
	}
	
	public void createDir() {
		File dir = new File(getInstance().getDataFolder() + "/inv/");
		if(!dir.exists()) {
			// mkdir creates only the last folder in the path and returns false on failure; the
			// result is not checked.
			dir.mkdir();
		}
	}
	
	public void createConfig() {
		// send-messages is a boolean switch, and the other keys hold message texts written with
		// "&" colour codes.
		getConfig().addDefault("send-messages", true);
		getConfig().addDefault("NO_PERMISSION", "&4You don't have permission.");
		getConfig().addDefault("INVALID_ARGUMENT", "&4Invalid argument.");
		getConfig().addDefault("ONLY_PLAYERS", "&cOnly ingame players can use this command!");
		getConfig().addDefault("ERROR", "&4An error has occurend, please check logs for further informations.");

		getConfig().addDefault("INVENTORY_CREATED", "&aInventory created!");
		getConfig().addDefault("INVENTORY_DELETED", "&cInventory deleted!");
		getConfig().addDefault("INVENTORY_MODIFIED", "&eInventory modified!");
		getConfig().addDefault("INVENTORY_NO_EXIST", "&cThis inventory doesn't exist!");
		getConfig().addDefault("INVENTORY_ALREADY_EXIST", "&cThis inventory already exist!");
		getConfig().addDefault("INVENTORY_PUT_THE_ARMOR_HERE", "&8&l<< &ePut the armor here");
		getConfig().addDefault("INVENTORY_RECEIVED", "&aInventory received!");
		
		getConfig().addDefault("ITEM_NULL", "&cYou're holding air");
		getConfig().addDefault("ITEM_RENAMED", "&aItem renamed!");
		getConfig().addDefault("ITEM_POTION_CHANGED_SPLASH", "&aPotion changed to splash!");
		getConfig().addDefault("ITEM_POTION_CHANGED_NORMAL", "&aPotion changed to normal!");
		getConfig().addDefault("ITEM_IS_NOT_POTION", "&cItem is not a potion");
		getConfig().addDefault("ITEM_SIZED", "&aStack size has been changed!");
		getConfig().addDefault("ITEM_NOW_UNBREAKABLE", "&aItem is now unbreakable!");
		getConfig().addDefault("ITEM_NO_LONGER_UNBREAKABLE", "&aItem is no longer unbreakable!");
		
		getConfig().addDefault("ITEM_IS_NOT_BOOK", "&cItem is not a signed book!");
		
		getConfig().addDefault("BOOK_AUTHOR_CHANGED", "&eBook author has been changed!");


		// copyDefaults writes only the keys missing from the file, so values the server owner has
		// changed are kept. saveConfig then persists the merged result.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
}
