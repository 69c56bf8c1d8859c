// Stand-in for the Bukkit API's Inventory; an item is plain text such as DIAMOND*5.
package org.bukkit.inventory;

public class Inventory {
	private final String[] items;

	public Inventory(int size) {
		items = new String[size];
	}
	public int getSize() {
		return items.length;
	}
	public String getItem(int slot) {
		return items[slot];
	}
	/** A slot past the end is ignored, as the server's player inventory does. */
	public void setItem(int slot, String item) {
		if (slot < items.length) items[slot] = item;
	}
	@Override
	public String toString() {
		String s = items.length + " slots:";
		for (int i = 0; i < items.length; i++)
			if (items[i] != null) s += " " + i + "=" + items[i];
		return s;
	}
}
