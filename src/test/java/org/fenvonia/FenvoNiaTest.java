/*
 * Runs the inventory-inspection plug-in end to end. Each test feeds a script of player actions
 * through standard input to the server that Bukkit.main starts, then checks the lines it prints.
 * Every run in one test uses the same temporary folder. A second run therefore reads the player
 * files the first run saved, which is how the tests check that edits survive a restart.
 */
package org.fenvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each run starts the stand-in server on the test's data folder and returns what it prints. */
public class FenvoNiaTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String... actions) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Each action becomes one input line, and main reads lines until input runs out. System.in
		// is left replaced, but every run sets it again before starting. Output is restored in
		// finally, so a server that throws still gives the test its console back.
		System.setIn(new ByteArrayInputStream(String.join("\n", actions).getBytes()));
		System.setOut(new PrintStream(printed));
		try {
			Bukkit.main(new String[]{folder.getRoot().getPath()});
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}
	private static void shows(String out, String... lines) {
		// The trailing newline forces a match at the end of a printed line. So "admin sees 45
		// slots: 0=GEM" fails when the view also holds 3=APPLE.
		for (String line : lines)
			assertTrue(line, out.contains(line + "\n"));
	}

	@Test
	public void seeOnline() throws Exception {
		shows(run("join admin", "op admin", "join bob", "click bob 0 GEM", "admin /oinv see bob", "click admin 3 APPLE",
				"close admin", "admin /oinv see bob"),
				"admin sees 45 slots: 0=GEM", "[bob] &aInventory inspection finished!.", "admin sees 45 slots: 0=GEM 3=APPLE");
	}

	@Test
	public void seeOfflineSaves() throws Exception {
		run("join bob", "click bob 0 GEM", "quit bob", "join admin", "op admin", "admin /oinv see bob", "click admin 3 APPLE",
				"close admin");
		// This run uses the same folder as the first, so bob's saved file, with admin's APPLE, is
		// read back without bob joining.
		shows(run("join admin", "op admin", "admin /oinv see bob"), "admin sees 45 slots: 0=GEM 3=APPLE");
	}

	@Test
	public void enderApartFromInventory() throws Exception {
		shows(run("join admin", "op admin", "join bob", "click bob 0 GEM", "admin /oinv ender bob", "click admin 26 PEARL",
				"close admin", "admin /oinv ender bob", "close admin", "admin /oinv see bob"),
				"admin sees 27 slots:", "admin sees 27 slots: 26=PEARL", "admin sees 45 slots: 0=GEM");
	}

	@Test
	public void targetLockedWhileOpen() throws Exception {
		String out = run("join admin", "op admin", "join bob", "admin /oinv see bob", "click bob 0 X", "drop bob", "pickup bob",
				"close admin", "click bob 0 X", "drop bob", "pickup bob");
		// split leaves one more piece than there are matches, because println puts text after each
		// match. The three matches are the click, drop and pickup made while admin's view is open;
		// none come after close.
		assertEquals(3, out.split("cancelled").length - 1);
		// split takes a regex, hence the escaped brackets.
		assertEquals(3, out.split("\\[bob\\] &6An administrator is inspecting").length - 1);
	}

	@Test
	public void twoViewers() throws Exception {
		// bob's drop is still cancelled after admin closes, because ann's view stays open. ann's
		// reopened view then shows admin's GEM.
		shows(run("join admin", "op admin", "join ann", "op ann", "join bob", "admin /oinv see bob", "ann /oinv see bob",
				"click admin 0 GEM", "close admin", "drop bob", "close ann", "ann /oinv see bob"), "cancelled", "ann sees 45 slots: 0=GEM");
	}

	@Test
	public void targetJoinsWhileOpen() throws Exception {
		shows(run("join bob", "quit bob", "join admin", "op admin", "admin /oinv see bob", "click admin 3 APPLE", "join bob",
				"close admin", "admin /oinv see bob"), "[bob] &aInventory inspection finished!.", "admin sees 45 slots: 3=APPLE");
	}

	@Test
	public void refusals() throws Exception {
		String out = run("join admin", "op admin", "join eve", "admin /oinv see nobody", "admin /oinv see", "eve /oinv see admin",
				"eve /oinv", "admin /oinv");
		shows(out, "[admin] &cNo such player named nobody.", "[admin] /oinv see <playername> to see <playername>",
				"[eve] &cYou don't have enough permission.", "[admin] See inventory of player.", "[admin] See ender chest of player.");
		// Bare /oinv lists only the sub-commands a player is allowed, so eve, who is not op, gets
		// no descriptions.
		assertFalse(out.contains("[eve] See"));
	}
}
