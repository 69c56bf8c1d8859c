// Stand-in for the Bukkit API's Bukkit; main plays a Minecraft server.
package org.bukkit;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	/** Set anew by each start. */
	public static File folder;
	public static Map<UUID, Player> online;
	private static PluginManager pluginManager;

	/** A name's UUID, as on an offline-mode server. */
	private static UUID id(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
	public static Player getOfflinePlayer(String name) {
		UUID id = id(name);
		return online.containsKey(id) ? online.get(id) : new Player(id, name);
	}
	public static Player getOfflinePlayer(UUID id) {
		return online.containsKey(id) ? online.get(id) : new Player(id, null);
	}
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
	/**
	 * The holder is ignored here, unlike Bukkit, where it becomes the new inventory's holder.
	 */
	public static Inventory createInventory(Object holder, int size) {
		if (size % 9 != 0) throw new IllegalArgumentException("size " + size);
		return new Inventory(size);
	}

	/** Starts a server: loads the plug-in that plugin.yml names, then takes one action a line. */
	public static void main(String[] args) throws Exception {
		folder = new File(args.length > 0 ? args[0] : "players");
		folder.mkdirs();
		online = new HashMap<>();
		pluginManager = new PluginManager();
		Scanner yml = new Scanner(Bukkit.class.getResourceAsStream("/plugin.yml"));
		yml.findWithinHorizon("main:\\s*(\\S+)", 0);
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.match().group(1)).getDeclaredConstructor().newInstance();
		plugin.onEnable();

		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split("\\s+");
			if (w.length < 2) continue;
			boolean command = w[1].startsWith("/");
			String name = command ? w[0] : w[1];
			Player p = online.get(id(name));
			if (w[0].equals("join")) {
				p = getOfflinePlayer(name);
				online.put(p.getUniqueId(), p);
				pluginManager.callEvent(new PlayerJoinEvent(p));
			} else if (p == null) {
				System.out.println(name + " is not online");
			} else if (command) {
				if (!plugin.onCommand(p, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length)))
					System.out.println("Unknown command");
			} else switch (w[0]) {
			// No PlayerQuitEvent is fired, unlike Bukkit; the player is only saved and removed.
			case "quit":
				p.saveData();
				online.remove(p.getUniqueId());
				break;
			case "op":
				p.op = true;
				break;
			case "click":
				if (!pluginManager.callEvent(new InventoryClickEvent(p)))
					(p.open != null ? p.open : p.getInventory()).setItem(Integer.parseInt(w[2]), w.length > 3 ? w[3] : null);
				break;
			case "drop":
				pluginManager.callEvent(new PlayerDropItemEvent(p));
				break;
			case "pickup":
				pluginManager.callEvent(new PlayerPickupItemEvent(p));
				break;
			case "close":
				if (p.open != null) pluginManager.callEvent(new InventoryCloseEvent(p.open));
				p.open = null;
			}
		}
		for (Player p : online.values())
			p.saveData();
	}
}
