// Stand-in for the Bukkit API's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {
	private final HumanEntity whoClicked;

	/**
	 * Takes only the clicker, unlike Bukkit's event, which also carries the view, slot and click
	 * type.
	 */
	public InventoryClickEvent(HumanEntity whoClicked) {
		this.whoClicked = whoClicked;
	}
	public HumanEntity getWhoClicked() {
		return whoClicked;
	}
}
