// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.entity.Player;

public abstract class JavaPlugin {
	public void onEnable() {
	}
	/** Called for a command a player types; false prints "Unknown command". */
	public boolean onCommand(Player sender, String label, String[] args) {
		return false;
	}
}
