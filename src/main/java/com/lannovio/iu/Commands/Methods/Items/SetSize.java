/*
 * Sets the stack size of the held item to the given amount and reports it, or reports an empty
 * hand.
 */
package com.lannovio.iu.Commands.Methods.Items;

import com.lannovio.iu.Utils.MessageBoolean;
import com.lannovio.iu.Utils.Messages;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SetSize {

	MessageBoolean messageBoolean = new MessageBoolean();
	
	public void setSize(Player player, int size)
	{
	    ItemStack item = player.getItemInHand();
	    if(item == null || item.getType() == Material.AIR)
	    {
	     messageBoolean.doesSend(player, Messages.ITEM_NULL);
	    }
	    else
	    {
	      // The amount is applied as given; no range is enforced here.
	      item.setAmount(size);
	      messageBoolean.doesSend(player, Messages.ITEM_SIZED);
	    }
	}

}
