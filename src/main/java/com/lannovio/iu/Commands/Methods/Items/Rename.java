/*
 * Sets the display name of the held item, turning & into § for color codes, or reports that the
 * hand is empty.
 */
package com.lannovio.iu.Commands.Methods.Items;

import com.lannovio.iu.Utils.MessageBoolean;
import com.lannovio.iu.Utils.Messages;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Rename {

	MessageBoolean messageBoolean = new MessageBoolean();
	public void rename(Player player, String name)
	{
	    ItemStack item = player.getItemInHand();
	    if(item == null || item.getType() == Material.AIR)
	    {
	      messageBoolean.doesSend(player, Messages.ITEM_NULL);
	    }
	    else
	    {
	      ItemMeta meta = item.getItemMeta();
	      // The leading §r resets formatting, so the name starts from plain style before any codes
	      // the player gave.
	      meta.setDisplayName("§r" + name.replace("&", "§"));
	      item.setItemMeta(meta);
	      messageBoolean.doesSend(player, Messages.ITEM_RENAMED);
	    }
	}

}
