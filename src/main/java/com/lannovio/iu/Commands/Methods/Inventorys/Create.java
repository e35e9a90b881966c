/*
 * Saves a snapshot of the player's inventory and worn armor into a YAML file under the plugin's
 * inv folder, named by the lowercased name, which Get, Modify and Remove later find by the same
 * rule. An existing file is never overwritten; the player gets an already-exists message instead.
 */
package com.lannovio.iu.Commands.Methods.Inventorys;

import com.lannovio.iu.Main;
import com.lannovio.iu.Utils.MessageBoolean;
import com.lannovio.iu.Utils.Messages;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Create {
	MessageBoolean messageBoolean = new MessageBoolean();

	@SuppressWarnings("deprecation")
	public void create(String name, Player player) throws IOException
	{
		File f = new File(Main.getInstance().getDataFolder()+ "/inv/", name.toLowerCase() + ".yml");
		// Normalizing both paths catches names with .. segments: "../config" resolves to
		// data/config.yml, which is not under data/inv, so it is rejected.
		if (!isInFolder(new File(Main.getInstance().getDataFolder() + "/inv/"), f)) {
			messageBoolean.doesSend(player, Messages.INVALID_ARGUMENT);
			return;
		}
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			FileConfiguration file = YamlConfiguration.loadConfiguration(f);
			List<ItemStack> items = new ArrayList<>();
			// Empty slots are saved as null, so each item keeps its slot position.
			for (int i = 0; i < player.getInventory().getSize(); i++) {
				items.add(player.getInventory().getItem(i));
			}
			file.set("inv.items", items);
			file.save(f);
			// Armor keys are written only for worn pieces, so a missing key means an empty slot
			// when the file is loaded.
			if (player.getInventory().getHelmet() != null) {
				file.set("armor.head", player.getInventory().getHelmet());
				file.save(f);
			}
			if (player.getInventory().getChestplate() != null) {
				file.set("armor.chestplate", player.getInventory().getChestplate());
				file.save(f);
			}
			if (player.getInventory().getLeggings() != null) {
				file.set("armor.leggings", player.getInventory().getLeggings());
				file.save(f);
			}
			if (player.getInventory().getBoots() != null) {
				file.set("armor.boots", player.getInventory().getBoots());
				file.save(f);
			}

			messageBoolean.doesSend(player, Messages.INVENTORY_CREATED);
		} else {
		
			messageBoolean.doesSend(player, Messages.INVENTORY_ALREADY_EXIST);
	}
	}

	/**
	 * Path.startsWith compares whole path elements, so a sibling folder such as inv2 does not
	 * count as inside inv.
	 */
	private boolean isInFolder(File folder, File file) {
		return file.toPath().toAbsolutePath().normalize()
				.startsWith(folder.toPath().toAbsolutePath().normalize());
	}
}
