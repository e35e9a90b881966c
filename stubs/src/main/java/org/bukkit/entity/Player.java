// Stand-in for the Bukkit API (see README): the one player of the stand-in server, an op until
// deopped; its messages are printed.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, InventoryHolder {

	private final PrintStream out;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op = true;
	private int heldSlot;
	private Inventory openInventory;

	public Player(PrintStream out) {
		this.out = out;
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	/** An op has every permission, anyone else none. */
	public boolean hasPermission(String name) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	public int getHeldSlot() {
		return heldSlot;
	}

	public void setHeldSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("the held slot is one of 0-8");
		}
		heldSlot = slot;
	}

	/** The held stack itself, so changes to it change the inventory; with an empty hand, AIR held by no slot. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	/** Nothing to do: there is no game client to bring up to date. */
	public void updateInventory() {
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
	}
}
