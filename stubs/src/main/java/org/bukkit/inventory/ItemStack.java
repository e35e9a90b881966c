// Stand-in for the Bukkit API (see README): a stack of one item type, with its damage value (where
// a potion keeps its splash flag) and its meta.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.Potion;

public class ItemStack {

	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy, a BookMeta for a WRITTEN_BOOK, null for AIR: changes to it count only once setItemMeta is called. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		if (meta != null) {
			return meta.clone();
		}
		return type == Material.WRITTEN_BOOK ? new BookMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", type.name());
		map.put("amount", amount);
		if (durability != 0) {
			map.put("damage", (int) durability);
		}
		if (meta != null) {
			map.putAll(meta.serialize());
		}
		return map;
	}

	public static ItemStack deserialize(Map<?, ?> map) {
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"));
		if (map.containsKey("damage")) {
			item.durability = ((Integer) map.get("damage")).shortValue();
		}
		item.meta = item.getItemMeta();
		item.meta.deserialize(map);
		return item;
	}

	/** Type and amount, then what is set of name, unbreakable, splash and author. */
	@Override
	public String toString() {
		return type + " x" + amount + (meta == null ? "" : meta.toString())
				+ ((durability & Potion.SPLASH) != 0 ? " splash" : "");
	}
}
