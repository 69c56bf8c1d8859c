/*
 * Lists the plugin's message keys with their English default lines. Each constant stores its lines
 * as given and returns them from getEngDefault, and FenvoNia registers every constant when it is
 * constructed.
 */
package org.fenvonia.main;

import org.generallib.pluginbase.PluginLanguage;

public enum FenvoNiaLanguage implements PluginLanguage.Language {
	/**
	 * Each argument is a separate line, so this key has two.
	 */
	Inventory_Inspection_AdminInspecting("&6An administrator is inspecting your inventory.", "&6Please wait until inspection is done."),
	Inventory_Inspection_Finished("&aInventory inspection finished!.", "&aNow you can access your inventory freely."),

	SubCommand_See_Description("See inventory of player."),
	SubCommand_See_Usage1("<playername> to see <playername>"),

	SubCommand_Ender_Description("See ender chest of player."),
	SubCommand_Ender_Usage1("<playername> to see ender chest of <playername>"),;


	private final String[] strs;
	private FenvoNiaLanguage(String... strs) {
		this.strs = strs;
	}

	@Override
	public String[] getEngDefault() {
		return strs;
	}
}
