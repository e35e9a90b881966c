// Stand-in for the Bukkit API (see README): only the members this plug-in calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(title, size);
	}
}
