// Stand-in for the plug-in library's PluginLanguage.
package org.generallib.pluginbase;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.regex.Matcher;

import org.bukkit.entity.Player;

/**
 * Queued strings fill ${string} placeholders in order, then the queue clears. An unregistered
 * language throws.
 */
public class PluginLanguage {
	public interface Language {
		String[] getEngDefault();
	}

	private final Set<Language> languages = new HashSet<>();
	private final Queue<String> strings = new LinkedList<>();

	public void registerLanguage(Language language) {
		languages.add(language);
	}
	public void addString(String string) {
		strings.add(string);
	}
	/** Fills each ${string} with the queued values in order, then empties the queue. */
	public String[] parseStrings(Player player, Language language) {
		if (!languages.contains(language)) throw new IllegalArgumentException(language + " is not registered");
		String[] lines = language.getEngDefault().clone();
		for (int i = 0; i < lines.length; i++)
			while (lines[i].contains("${string}") && !strings.isEmpty())
				lines[i] = lines[i].replaceFirst("\\$\\{string}", Matcher.quoteReplacement(strings.poll()));
		strings.clear();
		return lines;
	}
}
