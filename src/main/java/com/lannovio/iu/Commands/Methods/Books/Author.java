/*
 * Sets the author of the held written book, turning & into § so color codes apply, and reports the
 * result to the player.
 */
package com.lannovio.iu.Commands.Methods.Books;

import com.lannovio.iu.Utils.MessageBoolean;
import com.lannovio.iu.Utils.Messages;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class Author {

	MessageBoolean messageBoolean = new MessageBoolean();
	public void setAuthor(Player p, String AuthorName)
	{
		ItemStack i = p.getItemInHand();
		Material m = i.getType();
		// Only a written book qualifies; any other item, including a writable book, gets
		// ITEM_IS_NOT_BOOK.
		if(m == Material.WRITTEN_BOOK)
		{
			BookMeta b = (BookMeta) i.getItemMeta();
			b.setAuthor(AuthorName.replace("&", "§"));
			i.setItemMeta(b);
			messageBoolean.doesSend(p, Messages.BOOK_AUTHOR_CHANGED);
		}
		else
		{
			
			messageBoolean.doesSend(p, Messages.ITEM_IS_NOT_BOOK);
		}
	}
}
