// Stand-in for the plug-in library's FakePlugin.
package org.generallib.main;

import java.util.UUID;

import org.bukkit.entity.Player;

public class FakePlugin {
	public static final FakePlugin nmsPlayerManager = new FakePlugin();

	/** The player loaded from the server's saved data, so that its saveData writes edits back. */
	public Player createFakePlayer(UUID uuid) {
		return new Player(uuid, null);
	}
}
