/*
 * Loads a saved inventory file by lowercased name and replaces the player's whole inventory and
 * armor with it, reporting whether the file existed.
 */
package com.lannovio.iu.Commands.Methods.Inventorys;

import com.lannovio.iu.Main;
import com.lannovio.iu.Utils.MessageBoolean;
import com.lannovio.iu.Utils.Messages;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Get {
	MessageBoolean messageBoolean = new MessageBoolean();

	@SuppressWarnings({ "unchecked", "deprecation" })
	public void get(String name, Player player) {
		FileConfiguration file;

		File f = new File(Main.getInstance().getDataFolder() + "/inv/",
				name.toLowerCase() + ".yml");
		// A name that escapes the inv folder is answered as if the inventory did not exist.
		if (!isInFolder(new File(Main.getInstance().getDataFolder() + "/inv/"), f)) {
			messageBoolean.doesSend(player, Messages.INVENTORY_NO_EXIST);
			return;
		}
		if (f.exists()) {
			file = YamlConfiguration.loadConfiguration(f);
			// Clearing first means slots past the end of the saved list end up empty rather than
			// keeping old items.
			player.getInventory().clear();

			int slot = 0;
			// Each entry goes back into its own slot, since Create saved empty slots as null.
			for (Object s : file.getList("inv.items")) {
				player.getInventory().setItem(slot, (ItemStack) s);
				slot++;
			}

			// getItemStack returns null for armor keys Create skipped, so those armor slots are
			// emptied.
			player.getInventory().setHelmet(file.getItemStack("armor.head"));
			player.getInventory().setChestplate(
					file.getItemStack("armor.chestplate"));
			player.getInventory().setLeggings(
					file.getItemStack("armor.leggings"));
			player.getInventory().setBoots(file.getItemStack("armor.boots"));
			// Pushes the changed contents to the client's view.
			player.updateInventory();
			messageBoolean.doesSend(player, Messages.INVENTORY_RECEIVED);
		} else {
			messageBoolean.doesSend(player, Messages.INVENTORY_NO_EXIST);
		}
	}

	private boolean isInFolder(File folder, File file) {
		return file.toPath().toAbsolutePath().normalize()
				.startsWith(folder.toPath().toAbsolutePath().normalize());
	}
}
