/*
 * Lets a player edit a stored inventory in a 45-slot chest window and writes the result back on
 * close. edit loads the file into slots 0 to 35 for items and 36 to 39 for head, chestplate,
 * leggings and boots, fills 40 to 44 with glass panes, then registers the title and deletes the
 * file. modify, called from InventoryClose with the window title, writes the same slot layout to a
 * new file, so both methods must agree on slot numbers.
 */
package com.lannovio.iu.Commands.Methods.Inventorys;

import com.lannovio.iu.Main;
import com.lannovio.iu.Utils.MessageBoolean;
import com.lannovio.iu.Utils.Messages;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Modify {

	MessageBoolean messageBoolean = new MessageBoolean();

	@SuppressWarnings("deprecation")
	public void modify(String name, Inventory inv) throws IOException
	{
		// The title already ends in .yml because edit named the window after the file, so no
		// extension is added here.
		File f = new File(Main.getInstance().getDataFolder() + "/inv/",
				name.toLowerCase());
		if (!isInFolder(new File(Main.getInstance().getDataFolder() + "/inv/"), f)) {
			return;
		}
		// Writing happens only when the file is absent, which edit ensures by deleting it when the
		// window opens.
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			FileConfiguration file = YamlConfiguration.loadConfiguration(f);
			List<ItemStack> items = new ArrayList<>();
			for (int i = 0; i < 36; i++) {
				items.add(inv.getItem(i));
			}

			file.set("inv.items", items);
			if (inv.getItem(39) != null) {
				file.set("armor.boots", inv.getItem(39));
			}
			if (inv.getItem(38) != null) {
				file.set("armor.leggings", inv.getItem(38));
			}
			if (inv.getItem(37) != null) {
				file.set("armor.chestplate", inv.getItem(37));
			}
			if (inv.getItem(36) != null) {
				file.set("armor.head", inv.getItem(36));
			}
			file.save(f);
		}

	}

	@SuppressWarnings({ "unchecked", "deprecation" })
	public void edit(String name, Player player) {
		FileConfiguration file;
		File f = new File(Main.getInstance().getDataFolder() + "/inv/",
				name.toLowerCase() + ".yml");
		if (!isInFolder(new File(Main.getInstance().getDataFolder() + "/inv/"), f)) {
			messageBoolean.doesSend(player, Messages.INVENTORY_NO_EXIST);
			return;
		}
		if (f.exists()) {
			file = YamlConfiguration.loadConfiguration(f);
			// The window title is the file name, e.g. "kit.yml", which is how InventoryClose finds
			// it in the edit collection.
			Inventory inv = Bukkit.createInventory(player, 45, f.getName());
			inv.clear();
			inv.setItem(44, new ItemStack(Material.THIN_GLASS));
			inv.setItem(43, new ItemStack(Material.THIN_GLASS));
			inv.setItem(42, new ItemStack(Material.THIN_GLASS));
			inv.setItem(41, new ItemStack(Material.THIN_GLASS));
			ItemStack s = new ItemStack(Material.THIN_GLASS, 1);
			ItemMeta me = s.getItemMeta();
			me.setDisplayName(Messages.INVENTORY_PUT_THE_ARMOR_HERE);
			s.setItemMeta(me);
			inv.setItem(40, s);

			int slot = 0;
			for (Object is : file.getList("inv.items")) {
				inv.setItem(slot, (ItemStack) is);
				slot++;
			}

			inv.setItem(39, file.getItemStack("armor.boots"));
			inv.setItem(38, file.getItemStack("armor.leggings"));
			inv.setItem(37, file.getItemStack("armor.chestplate"));
			inv.setItem(36, file.getItemStack("armor.head"));
			Main.getInstance().edit.add(f.getName());
			player.openInventory(inv);
			// Once deleted, the stored contents exist only in the open window until modify writes
			// them on close.
			f.delete();
		} else {
			messageBoolean.doesSend(player, Messages.INVENTORY_NO_EXIST);
		}

	}

	private boolean isInFolder(File folder, File file) {
		return file.toPath().toAbsolutePath().normalize()
				.startsWith(folder.toPath().toAbsolutePath().normalize());
	}

}
