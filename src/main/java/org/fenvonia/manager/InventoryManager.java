/*
 * Keeps editable copies of player inventories and ender chests for administrators and writes them
 * back when the last viewer closes. openLinkedInventory builds or reuses a copy and records it in
 * links and watchers. onClose uses both maps to write items back, then either saves an offline
 * owner or notifies an online one. While an owner is in watchers, the click, drop and pickup
 * handlers cancel that owner's actions, and onJoin swaps in the live player as owner.
 */
package org.fenvonia.manager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.generallib.pluginbase.PluginManager;
import org.fenvonia.main.FenvoNia;
import org.fenvonia.main.FenvoNiaLanguage;

public class InventoryManager extends PluginManager<FenvoNia> implements Listener {
    public InventoryManager(FenvoNia base) {
		super(base, 5);
	}

	@Override
	protected void onEnable() throws Exception {
	}
	@Override
	protected void onDisable() throws Exception {
	}
	@Override
	protected void onReload() throws Exception {
	}


	/**
	 * Keyed by the copy itself; onClose checks this map to tell a copy from any other closed
	 * inventory.
	 */
	private Map<Inventory, InventoryInfo> links = new ConcurrentHashMap<Inventory, InventoryInfo>();
	/**
	 * Maps an owner's UUID to their current copy, and being a key here marks that owner as under
	 * inspection.
	 */
	private Map<UUID,Inventory> watchers = new ConcurrentHashMap<UUID, Inventory>();

    public void openLinkedInventory(Player player, InventoryInfo target) {
        // A second viewer of the same container shares its open copy.
        Inventory open = watchers.get(target.owner.getUniqueId());
        // A copy is reused only for the same kind of container; a request for the other one builds
        // a new copy.
        if (open != null && links.get(open).isEnder == target.isEnder) {
            links.get(open).views++;
            player.openInventory(open);
            return;
        }
        Inventory source = target.isEnder ? target.owner.getEnderChest() : target.owner.getInventory();

        // Created inventories need a multiple of 9 slots, so the size is rounded up: 41 gives
        // remainder 5 and 41 + 9 - 5 = 45, while 27 stays 27.
        int remainder = source.getSize() % 9;
        Inventory link = Bukkit.createInventory(null, remainder != 0 ? source.getSize() + 9 - remainder : source.getSize());

				links.put(link, target);
        // A view of the target's other container replaces this entry, while the earlier copy stays
        // in links.
        watchers.put(target.owner.getUniqueId(), link);
        // Only the source's slots are copied; any extra slots from rounding start empty.
        for (int i = 0; i < source.getSize(); i++) {
            link.setItem(i, source.getItem(i));
        }
        player.openInventory(link);
    }

    @EventHandler(priority=EventPriority.LOWEST)
		public void onClick(InventoryClickEvent e) {
			// The lookup uses the clicker's UUID, so it is the inspected owner whose clicks are
			// cancelled.
			if (!watchers.containsKey(e.getWhoClicked().getUniqueId())) return;
			if (e.getWhoClicked() instanceof Player) {
				Player player = (Player) e.getWhoClicked();
	        base.sendMessage(player, FenvoNiaLanguage.Inventory_Inspection_AdminInspecting);
			}
      e.setCancelled(true);
    }
    @EventHandler(priority=EventPriority.LOWEST)
		public void onDrop(PlayerDropItemEvent e) {
			if (!watchers.containsKey(e.getPlayer().getUniqueId())) return;
			base.sendMessage(e.getPlayer(), FenvoNiaLanguage.Inventory_Inspection_AdminInspecting);
      e.setCancelled(true);
    }
    @EventHandler(priority=EventPriority.LOWEST)
		public void onPickup(PlayerPickupItemEvent e) {
			if (!watchers.containsKey(e.getPlayer().getUniqueId())) return;
			base.sendMessage(e.getPlayer(), FenvoNiaLanguage.Inventory_Inspection_AdminInspecting);
      e.setCancelled(true);
    }

    @EventHandler(priority=EventPriority.LOWEST)
	public void onClose(InventoryCloseEvent e) {
        Inventory link = e.getInventory();
        // Closing an inventory that is not a copy, or one another viewer has open, is ignored.
        if (!links.containsKey(link) || --links.get(link).views > 0) return;

        // Only the last viewer's close reaches here, so the entry is removed from both maps once.
        InventoryInfo target = links.remove(link);
        watchers.remove(target.owner.getUniqueId());

        Inventory targetInv = target.isEnder ? target.owner.getEnderChest() : target.owner.getInventory();
        // Every slot of the copy is written back into the owner's matching container.
        for (int i = 0; i < link.getSize(); i++) {
            targetInv.setItem(i, link.getItem(i));
        }

        OfflinePlayer offp = Bukkit.getOfflinePlayer(target.owner.getUniqueId());
        // An offline owner has their data saved with saveData, and an online owner is told the
        // inspection finished.
        if (!offp.isOnline())
					target.owner.saveData();
        else {
        	base.sendMessage(target.owner, FenvoNiaLanguage.Inventory_Inspection_Finished);
        }
    }

    @EventHandler
	public void onJoin(PlayerJoinEvent e) {
        if (!watchers.containsKey(e.getPlayer().getUniqueId())) return;

        Inventory link = watchers.get(e.getPlayer().getUniqueId());
        // Pointing the record at the live Player makes onClose write into the joined player's real
        // inventory and take the online branch.
        links.get(link).owner = e.getPlayer();
    }

    /**
     * Records whose container a copy mirrors and whether it is the ender chest. owner is replaced
     * in onJoin. views counts its viewers.
     */
    public static class InventoryInfo {
    	boolean isEnder;
    	Player owner;
    	/**
    	 * This starts at 1 for the viewer who opened the copy.
    	 */
    	int views = 1;

    	public InventoryInfo(Player owner, boolean isEnder) {
    		this.isEnder = isEnder;
  			this.owner = owner;
    	}

    	public InventoryInfo(Player owner) {
    		this(owner, false);
    	}
    }
}
