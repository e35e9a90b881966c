// Stand-in for the Bukkit API (see README): a potion's splash flag, kept in its item's damage value.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {

	/** The bit of the damage value that makes a potion splash. */
	public static final int SPLASH = 16384;

	private boolean splash;

	/** Throws IllegalArgumentException for an item that is not a POTION. */
	public static Potion fromItemStack(ItemStack item) {
		if (item.getType() != Material.POTION) {
			throw new IllegalArgumentException("not a potion: " + item.getType());
		}
		Potion potion = new Potion();
		potion.splash = (item.getDurability() & SPLASH) != 0;
		return potion;
	}

	public void setSplash(boolean splash) {
		this.splash = splash;
	}

	/** Writes the splash flag onto the item. */
	public void apply(ItemStack item) {
		item.setDurability((short) (splash ? item.getDurability() | SPLASH : item.getDurability() & ~SPLASH));
	}
}
