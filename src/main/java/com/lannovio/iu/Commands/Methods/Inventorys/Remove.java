/*
 * Deletes a saved inventory file by lowercased name, answering with a does-not-exist message when
 * the name escapes the inv folder or no file is there.
 */
package com.lannovio.iu.Commands.Methods.Inventorys;

import com.lannovio.iu.Main;
import com.lannovio.iu.Utils.MessageBoolean;
import com.lannovio.iu.Utils.Messages;

import java.io.File;

import org.bukkit.entity.Player;

public class Remove {
	MessageBoolean messageBoolean = new MessageBoolean();

	public void remove(String name, Player player)
	{
		File f;
		
		f = new File(Main.getInstance().getDataFolder() + "/inv/",
				name.toLowerCase() + ".yml");
		// Both failures share one message, so a path outside the folder is not told apart from a
		// missing file.
		if (!isInFolder(new File(Main.getInstance().getDataFolder() + "/inv/"), f)
				|| !f.exists()) {
			messageBoolean.doesSend(player, Messages.INVENTORY_NO_EXIST);
		} else {
			f.delete();
			messageBoolean.doesSend(player, Messages.INVENTORY_DELETED);
		}
	}

	private boolean isInFolder(File folder, File file) {
		return file.toPath().toAbsolutePath().normalize()
				.startsWith(folder.toPath().toAbsolutePath().normalize());
	}
}
