// Stand-in for the plug-in library's SubCommandAdmin.
package org.generallib.pluginbase.commands;

import org.bukkit.entity.Player;
import org.generallib.pluginbase.PluginBase;
import org.generallib.pluginbase.PluginLanguage.Language;
import org.generallib.pluginbase.language.DefaultLanguages;

/**
 * execute checks the sub-command's own permission or the admin permission, then the argument
 * count, then calls executeOp for ops or executeUser otherwise. Each refusal messages the player
 * and returns true.
 */
public abstract class SubCommandAdmin {
	protected final PluginBase base;
	private final String permission;
	private final Language description;
	private final Language[] usage;
	private final int arguments;
	public final String[] aliases;

	public SubCommandAdmin(PluginBase base, String permission, Language description, Language[] usage, int arguments, String... aliases) {
		this.base = base;
		this.permission = permission;
		this.description = description;
		this.usage = usage;
		this.arguments = arguments;
		this.aliases = aliases;
	}
	protected abstract boolean executeOp(Player op, String[] args);
	protected abstract boolean executeUser(Player player, String[] args);

	public boolean allows(Player player) {
		return player.hasPermission(permission) || player.hasPermission(base.adminPermission);
	}
	/** Each usage line as /COMMAND ALIAS USAGE. */
	public void showUsage(Player player) {
		for (Language line : usage)
			player.sendMessage("/" + base.command + " " + aliases[0] + " " + base.lang.parseStrings(player, line)[0]);
	}
	public void showHelp(Player player) {
		base.sendMessage(player, description);
		showUsage(player);
	}
	public boolean execute(Player player, String[] args) {
		if (!allows(player))
			base.sendMessage(player, DefaultLanguages.General_NotEnoughPermission);
		else if (args.length < arguments)
			showUsage(player);
		else
			return player.isOp() ? executeOp(player, args) : executeUser(player, args);
		return true;
	}
}
