/*
 * Handles events for the editing window that Modify.edit opens, whose title is the file name it
 * also registers in the shared edit collection on Main. Closing that window writes its contents
 * back through Modify.modify and unregisters the title; clicks on the glass filler panes are
 * cancelled so they stay in place.
 */
package com.lannovio.iu.Commands.Methods.Inventorys;

import com.lannovio.iu.Main;
import com.lannovio.iu.Utils.MessageBoolean;
import com.lannovio.iu.Utils.Messages;

import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClose implements Listener {

	Modify m = new Modify();
	
	MessageBoolean messageBoolean = new MessageBoolean();
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onCloseInventory(InventoryCloseEvent e) throws IOException
	{
		Player player = (Player)e.getPlayer();
		String name = e.getInventory().getName();
		Inventory inv = e.getInventory();
		if (Main.getInstance().edit.contains(name.toLowerCase())) {
			m.modify(name, inv);

			// Removing the title after saving stops a later close of a window with the same title
			// from writing again.
			Main.getInstance().edit.remove(name.toLowerCase());
			messageBoolean.doesSend(player, Messages.INVENTORY_MODIFIED);
		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e)
	{
		Inventory inv = e.getInventory();
		ItemStack current = e.getCurrentItem();
		if (Main.getInstance().edit.contains(inv.getName())) {
			// Clicks outside the window have no current item
			if (current != null && current.getType() != null
					&& current.getType() == Material.THIN_GLASS) {
				e.setCancelled(true);
			}
		}
	}
}
