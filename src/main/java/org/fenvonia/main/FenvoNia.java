/*
 * Wires the plugin together and opens inspection copies for the admin subcommands. The constructor
 * registers every FenvoNiaLanguage entry, the "ender" and "see" subcommands and an
 * InventoryManager. onEnable runs the base enable before registering this object for events.
 * openFenvoNia and openOfflineEnder resolve the target UUID to a Player and hand it to the
 * manager, with the ender flag off or on.
 */
package org.fenvonia.main;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.generallib.main.FakePlugin;
import org.generallib.pluginbase.PluginBase;
import org.generallib.pluginbase.PluginLanguage;
import org.fenvonia.command.admin.SubCommandEnder;
import org.fenvonia.command.admin.SubCommandSee;
import org.fenvonia.manager.InventoryManager;

public class FenvoNia extends PluginBase implements Listener {
	public FenvoNia() {
		super(new FenvoNiaConfig(), "oinv", "fenvonia.admin");

		registerLanguages();
		executor.addCommand(new SubCommandEnder(this));
		executor.addCommand(new SubCommandSee(this));
		registerManager(new InventoryManager(this));
	}

	private void registerLanguages() {
		for (PluginLanguage.Language lang : FenvoNiaLanguage.values())
			this.lang.registerLanguage( lang);
	}

	@Override
	public void onEnable() {
		super.onEnable();
		Bukkit.getPluginManager().registerEvents(this, this);
	}

    public void openFenvoNia(Player player, UUID target) {
		// The target is looked up by UUID again, so the callers only need to pass the id.
		OfflinePlayer offp = Bukkit.getOfflinePlayer(target);
		Player targetp = null;
		if (offp.isOnline())
			targetp = offp.getPlayer();
		// targetp is still null when the owner is offline or getPlayer gives null, and a player
		// object created from the UUID is used in both cases.
		if (targetp == null)
			targetp = FakePlugin.nmsPlayerManager.createFakePlayer(target);

		// This fetches the InventoryManager registered in the constructor, keyed by its class.
		InventoryManager manager = (InventoryManager) getManager(InventoryManager.class);
		manager.openLinkedInventory(player, new InventoryManager.InventoryInfo(targetp));
	}
	/**
	 * Same steps as openFenvoNia, but the link mirrors the ender chest.
	 */
	public void openOfflineEnder(Player player, UUID target) {
		OfflinePlayer offp = Bukkit.getOfflinePlayer(target);
		Player targetp = null;
		if (offp.isOnline())
			targetp = offp.getPlayer();
		if (targetp == null)
			targetp = FakePlugin.nmsPlayerManager.createFakePlayer(target);

		InventoryManager manager = (InventoryManager) getManager(InventoryManager.class);
		manager.openLinkedInventory(player, new InventoryManager.InventoryInfo(targetp, true));
	}
}
