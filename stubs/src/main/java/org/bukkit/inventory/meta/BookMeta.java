// Stand-in for the Bukkit API (see README): the meta of a written book, with its author.
package org.bukkit.inventory.meta;

import java.util.Map;

public class BookMeta extends ItemMeta {

	private String author;

	public void setAuthor(String author) {
		this.author = author;
	}

	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> map = super.serialize();
		if (author != null) {
			map.put("author", author);
		}
		return map;
	}

	@Override
	public void deserialize(Map<?, ?> map) {
		super.deserialize(map);
		author = (String) map.get("author");
	}

	@Override
	public String toString() {
		return super.toString() + (author == null ? "" : " author '" + author + "'");
	}
}
