// Stand-in for the Bukkit API (see README): the item types this plug-in names, and a few to try it with.
package org.bukkit;

public enum Material {
	AIR, STONE, DIAMOND_SWORD, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS, THIN_GLASS, POTION,
	WRITTEN_BOOK
}
