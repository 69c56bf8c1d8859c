// Stand-in for the plug-in library's PluginBase.
package org.generallib.pluginbase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.generallib.pluginbase.PluginLanguage.Language;
import org.generallib.pluginbase.commands.SubCommandAdmin;
import org.generallib.pluginbase.language.DefaultLanguages;

/**
 * Managers enable in registration order, and a manager's exception becomes an
 * IllegalStateException that stops the rest. onCommand runs the first sub-command whose aliases
 * hold args[0], passing the remaining arguments, else shows help for each sub-command the sender
 * allows.
 */
public abstract class PluginBase extends JavaPlugin {
	public final PluginLanguage lang = new PluginLanguage();
	public final String command, adminPermission;
	protected final Executor executor = new Executor();
	private final List<PluginManager<?>> managers = new ArrayList<>();

	public PluginBase(PluginConfig config, String command, String adminPermission) {
		this.command = command;
		this.adminPermission = adminPermission;
		for (Language language : DefaultLanguages.values())
			lang.registerLanguage(language);
	}

	/** The main command's sub-commands. */
	public static class Executor extends ArrayList<SubCommandAdmin> {
		public void addCommand(SubCommandAdmin command) {
			add(command);
		}
	}

	public void registerManager(PluginManager<?> manager) {
		managers.add(manager);
	}
	public PluginManager<?> getManager(Class<?> type) {
		for (PluginManager<?> manager : managers)
			if (type.isInstance(manager)) return manager;
		return null;
	}
	public void sendMessage(Player player, Language language) {
		player.sendMessage(lang.parseStrings(player, language));
	}

	@Override
	public void onEnable() {
		for (PluginManager<?> manager : managers) {
			try {
				manager.onEnable();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			if (manager instanceof Listener) Bukkit.getPluginManager().registerEvents((Listener) manager, this);
		}
	}

	/** Runs the sub-command named, else lists those the player may use. */
	@Override
	public boolean onCommand(Player sender, String label, String[] args) {
		if (!label.equals(command)) return false;
		for (SubCommandAdmin sub : executor)
			if (args.length > 0 && Arrays.asList(sub.aliases).contains(args[0]))
				return sub.execute(sender, Arrays.copyOfRange(args, 1, args.length));
		for (SubCommandAdmin sub : executor)
			if (sub.allows(sender)) sub.showHelp(sender);
		return true;
	}
}
