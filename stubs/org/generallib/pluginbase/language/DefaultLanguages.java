// Stand-in for the plug-in library's DefaultLanguages.
package org.generallib.pluginbase.language;

import org.generallib.pluginbase.PluginLanguage;

/**
 * English default lines; General_NoSuchPlayer fills one ${string}.
 */
public enum DefaultLanguages implements PluginLanguage.Language {
	General_NoSuchPlayer("&cNo such player named ${string}."),
	General_NotEnoughPermission("&cYou don't have enough permission.");

	private final String[] strs;

	private DefaultLanguages(String... strs) {
		this.strs = strs;
	}
	@Override
	public String[] getEngDefault() {
		return strs;
	}
}
