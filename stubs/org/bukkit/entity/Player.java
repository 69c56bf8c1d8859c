// Stand-in for the Bukkit API's Player: online, or loaded from the file saveData writes.
package org.bukkit.entity;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.Inventory;

public class Player implements OfflinePlayer, HumanEntity {
	private final UUID id;
	private final File file;
	private String name;
	/** The inventory and the ender chest. */
	private final Inventory[] inventories = {new Inventory(41), new Inventory(27)};
	public Inventory open;
	public boolean op;

	/** The file holds the name, then a line a slot, empty for an empty slot. */
	public Player(UUID id, String name) {
		this.id = id;
		this.name = name;
		file = new File(Bukkit.folder, id.toString());
		if (file.exists()) try {
			List<String> lines = Files.readAllLines(file.toPath());
			this.name = lines.get(0);
			int k = 1;
			for (Inventory inv : inventories)
				for (int i = 0; i < inv.getSize(); i++, k++)
					inv.setItem(i, lines.get(k).isEmpty() ? null : lines.get(k));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public void saveData() {
		List<String> lines = new ArrayList<>();
		lines.add(name);
		for (Inventory inv : inventories)
			for (int i = 0; i < inv.getSize(); i++)
				lines.add(inv.getItem(i) == null ? "" : inv.getItem(i));
		try {
			Files.write(file.toPath(), lines);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public UUID getUniqueId() {
		return id;
	}
	public boolean isOnline() {
		return Bukkit.online.containsKey(id);
	}
	public boolean hasPlayedBefore() {
		return isOnline() || file.exists();
	}
	public Player getPlayer() {
		return Bukkit.online.get(id);
	}
	public Inventory getInventory() {
		return inventories[0];
	}
	public Inventory getEnderChest() {
		return inventories[1];
	}
	/**
	 * This only records and prints the inventory. It fires no InventoryOpenEvent, and it replaces
	 * an inventory already open without an InventoryCloseEvent, unlike Bukkit, which fires both.
	 */
	public void openInventory(Inventory inv) {
		open = inv;
		System.out.println(name + " sees " + inv);
	}
	public void sendMessage(String... messages) {
		for (String message : messages)
			System.out.println("[" + name + "] " + message);
	}
	public boolean isOp() {
		return op;
	}
	/** plugin.yml gives every permission to operators alone. */
	public boolean hasPermission(String permission) {
		return op;
	}
}
