/*
 * Handles the "ender" admin subcommand: it looks up the named player and, if the server has seen
 * them before, asks FenvoNia to open an editable copy of their ender chest for the sender.
 * Otherwise it replies with the no-such-player message.
 */
package org.fenvonia.command.admin;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.generallib.pluginbase.PluginBase;
import org.generallib.pluginbase.commands.SubCommandAdmin;
import org.generallib.pluginbase.language.DefaultLanguages;
import org.fenvonia.main.FenvoNia;
import org.fenvonia.main.FenvoNiaLanguage;

public class SubCommandEnder extends SubCommandAdmin {

	public SubCommandEnder(PluginBase base) {
		// Uses the same "fenvonia.see" permission as SubCommandSee, so one permission
		// grants both views.
		super(base, "fenvonia.see", FenvoNiaLanguage.SubCommand_Ender_Description, new FenvoNiaLanguage[]{FenvoNiaLanguage.SubCommand_Ender_Usage1}, 1, "ender");
	}
	@Override
	protected boolean executeOp(Player op, String[] args) {
		// Operators go through the same lookup as other permitted users.
		return executeUser(op, args);
	}
	@Override
	protected boolean executeUser(Player player, String[] args) {
		String targetName = args[0];
		OfflinePlayer offp = Bukkit.getOfflinePlayer(targetName);
		// A name the server has never recorded fails hasPlayedBefore, so no copy is built for it.
		if (offp != null && offp.hasPlayedBefore()) {
			((FenvoNia)base).openOfflineEnder(player, offp.getUniqueId());
		} else {
			// The name is queued with addString before parseStrings builds the reply that carries
			// it.
			base.lang.addString(targetName);
			player.sendMessage(base.lang.parseStrings(player, DefaultLanguages.General_NoSuchPlayer));
		}
		return true;
	}

}
