/*
 * Loads the plugin's user-facing message texts from the main config and turns each ampersand into
 * the section sign that Minecraft reads as a formatting prefix. Interface fields are implicitly
 * public static final, and because these are not compile-time constants, every value is read once,
 * when the interface is first initialized. Later config changes are not seen until the class loads
 * again.
 */
package com.lannovio.iu.Utils;

import com.lannovio.iu.Main;

public interface Messages {

    /**
     * If getString returns null for any key, the replace call throws during initialization and the
     * whole interface fails to load, taking every message with it. Example: a configured "&cNo
     * access" becomes "§cNo access", and any literal ampersand in the text is converted too.
     */
    String NO_PERMISSION = Main.getInstance().getConfig().getString("NO_PERMISSION").replace("&", "§");
    String INVALID_ARGUMENT = Main.getInstance().getConfig().getString("INVALID_ARGUMENT").replace("&", "§");
    String ONLY_PLAYERS = Main.getInstance().getConfig().getString("ONLY_PLAYERS").replace("&", "§");
    String ERROR = Main.getInstance().getConfig().getString("ERROR").replace("&", "§");

    /**
     * These texts are read from the same config, under keys identical to their field names.
     */
    String INVENTORY_CREATED = Main.getInstance().getConfig().getString("INVENTORY_CREATED").replace("&", "§");
    String INVENTORY_DELETED = Main.getInstance().getConfig().getString("INVENTORY_DELETED").replace("&", "§");
    String INVENTORY_MODIFIED = Main.getInstance().getConfig().getString("INVENTORY_MODIFIED").replace("&", "§");
    String INVENTORY_NO_EXIST = Main.getInstance().getConfig().getString("INVENTORY_NO_EXIST").replace("&", "§");
    String INVENTORY_ALREADY_EXIST = Main.getInstance().getConfig().getString("INVENTORY_ALREADY_EXIST").replace("&", "§");
    String INVENTORY_PUT_THE_ARMOR_HERE = Main.getInstance().getConfig().getString("INVENTORY_PUT_THE_ARMOR_HERE").replace("&", "§");
    String INVENTORY_RECEIVED = Main.getInstance().getConfig().getString("INVENTORY_RECEIVED").replace("&", "§");

    String ITEM_NULL = Main.getInstance().getConfig().getString("ITEM_NULL").replace("&", "§");
    String ITEM_RENAMED = Main.getInstance().getConfig().getString("ITEM_RENAMED").replace("&", "§");
    String ITEM_POTION_CHANGED_SPLASH = Main.getInstance().getConfig().getString("ITEM_POTION_CHANGED_SPLASH").replace("&", "§");
    String ITEM_POTION_CHANGED_NORMAL = Main.getInstance().getConfig().getString("ITEM_POTION_CHANGED_NORMAL").replace("&", "§");
    String ITEM_IS_NOT_POTION = Main.getInstance().getConfig().getString("ITEM_IS_NOT_POTION").replace("&", "§");
    String ITEM_SIZED = Main.getInstance().getConfig().getString("ITEM_SIZED").replace("&", "§");
    String ITEM_NOW_UNBREAKABLE = Main.getInstance().getConfig().getString("ITEM_NOW_UNBREAKABLE").replace("&", "§");
    String ITEM_NO_LONGER_UNBREAKABLE = Main.getInstance().getConfig().getString("ITEM_NO_LONGER_UNBREAKABLE").replace("&", "§");

    /**
     * Unlike MessageBoolean, these constants are not reread on each use.
     */
    String ITEM_IS_NOT_BOOK = Main.getInstance().getConfig().getString("ITEM_IS_NOT_BOOK").replace("&", "§");
    String BOOK_AUTHOR_CHANGED = Main.getInstance().getConfig().getString("BOOK_AUTHOR_CHANGED").replace("&", "§");

}
