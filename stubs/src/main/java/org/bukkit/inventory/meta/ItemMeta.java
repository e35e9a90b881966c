// Stand-in for the Bukkit API (see README): an item's display name and unbreakable flag.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

public class ItemMeta implements Cloneable {

	private String displayName;
	private boolean unbreakable;

	public class Spigot {

		public void setUnbreakable(boolean value) {
			unbreakable = value;
		}
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	/** The values that are set, under the keys that deserialize reads. */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		if (displayName != null) {
			map.put("display-name", displayName);
		}
		if (unbreakable) {
			map.put("unbreakable", true);
		}
		return map;
	}

	public void deserialize(Map<?, ?> map) {
		displayName = (String) map.get("display-name");
		unbreakable = Boolean.TRUE.equals(map.get("unbreakable"));
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " name '" + displayName + "'") + (unbreakable ? " unbreakable" : "");
	}
}
