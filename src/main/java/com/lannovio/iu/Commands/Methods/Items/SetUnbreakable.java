/*
 * Marks the held item unbreakable or not through Spigot's item meta and reports the new state, or
 * reports an empty hand.
 */
package com.lannovio.iu.Commands.Methods.Items;

import com.lannovio.iu.Utils.MessageBoolean;
import com.lannovio.iu.Utils.Messages;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SetUnbreakable
{	
	MessageBoolean messageBoolean = new MessageBoolean();
	
	@SuppressWarnings("deprecation")
	public void setUnbreakable(Player player, boolean value)
	{
		ItemStack item = player.getItemInHand();
	    
		if(item == null || item.getType() == Material.AIR)
		{
			messageBoolean.doesSend(player, Messages.ITEM_NULL);
	    }
		else
		{
			// getItemMeta hands back a copy, so the flag only takes effect once setItemMeta below
			// stores it on the item.
			ItemMeta meta = item.getItemMeta();
	      
	      if(value)
	      {
	        meta.spigot().setUnbreakable(true);
	        messageBoolean.doesSend(player, Messages.ITEM_NOW_UNBREAKABLE);
	      }	
	      else
	      {
	        meta.spigot().setUnbreakable(false);
	        messageBoolean.doesSend(player, Messages.ITEM_NO_LONGER_UNBREAKABLE);
	      }
	      
	      item.setItemMeta(meta);
	    }
	}

}
