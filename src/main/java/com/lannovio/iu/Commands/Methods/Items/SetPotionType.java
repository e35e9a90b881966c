/*
 * Switches the held potion between splash and drinkable form by a case-insensitive "splash" or
 * "normal" argument, sending a message for each outcome.
 */
package com.lannovio.iu.Commands.Methods.Items;

import com.lannovio.iu.Utils.MessageBoolean;
import com.lannovio.iu.Utils.Messages;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;

public class SetPotionType {

	MessageBoolean messageBoolean = new MessageBoolean();
	
	public void setPotionType(Player player, String type)
	{
	    ItemStack item = player.getItemInHand();
	    if(item == null || item.getType() == Material.AIR)
	    {
	      messageBoolean.doesSend(player, Messages.ITEM_NULL);
	    }
	    else
	    {
	      try
	      {
	        // Any argument other than these two yields INVALID_ARGUMENT without touching the item,
	        // even when it is not a potion.
	        if(type.equalsIgnoreCase("splash"))
	        {
	          @SuppressWarnings("deprecation")
			Potion p = Potion.fromItemStack(item);
	          p.setSplash(true);
	          // apply writes the changed potion back onto the held stack.
	          p.apply(item);
	          messageBoolean.doesSend(player, Messages.ITEM_POTION_CHANGED_SPLASH);
	        }
	        else
	        {
	          if(type.equalsIgnoreCase("normal"))
	          {
	            @SuppressWarnings("deprecation")
				Potion p = Potion.fromItemStack(item);
	            p.setSplash(false);
	            p.apply(item);
	            
	            messageBoolean.doesSend(player, Messages.ITEM_POTION_CHANGED_NORMAL);
	          }
	          else
	          {
	        	 messageBoolean.doesSend(player, Messages.INVALID_ARGUMENT);
	          }
	        }
	      }
	      catch (IllegalArgumentException e)
	      {
	    	  messageBoolean.doesSend(player, Messages.ITEM_IS_NOT_POTION);
	      }
	    }
	}

}
