// Stand-in for the Bukkit API (see README): a click on a slot of an open window.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final Inventory inventory;
	private final ItemStack current;
	private boolean cancelled;

	public InventoryClickEvent(Inventory inventory, ItemStack current) {
		this.inventory = inventory;
		this.current = current;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The item in the clicked slot, null for an empty one. */
	public ItemStack getCurrentItem() {
		return current;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/** A cancelled click moves nothing. */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
