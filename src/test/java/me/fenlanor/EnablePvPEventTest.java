/*
 * Drives the PvP toggle with typed commands: a right click counts down, equips the diamond kit and
 * runs a console command, a click in the cooldown is ignored, and another click counts down to
 * take the armour off. Further tests check that kit items cannot be moved or dropped, leave no
 * drops on death, and work only where world blocking allows.
 */
package me.fenlanor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EnablePvPEventTest extends PluginTest {
	/**
	 * Inventory listing of a player in the kit: the sword in slot 0, then the four named armour
	 * pieces.
	 */
	static final String KIT = "slot 0: DIAMOND_SWORD §cPvP Sword\nboots: DIAMOND_BOOTS §cPvP Boots\nleggings: DIAMOND_LEGGINGS §cPvP Leggings\n"
			+ "chestplate: DIAMOND_CHESTPLATE §cPvP Chestplate\nhelmet: DIAMOND_HELMET §cPvP Helmet\n";

	@Test
	void rightClickingTheSwordCountsDownEachDirectionsTimeAndIgnoresClicksInTheCooldown() throws Exception {
		start("time-to-activate: 5", "time-to-activate: 1", "time-to-deactivate: 5", "time-to-deactivate: 2",
				"execute-console-commands: false", "execute-console-commands: true");
		// 21 waits cover the one-second countdown, which prints only the remaining 1 before
		// enabling.
		assertEquals("[to Steve] §ePvP in §c1§e...\n[to Steve] §cPvP enabled!\n[console] say Steve entered PvP\n" + KIT,
				play("join Steve world hubpvp.use", "rightclick Steve", "wait 21", "inv Steve"));
		// A click within the 40 waits after enabling prints nothing, so it is swallowed by the
		// cooldown.
		assertEquals("", play("rightclick Steve", "wait 40"));
		// The two-second countdown prints 2 and 1, and afterwards only the armour is gone while
		// the sword stays in slot 0.
		assertEquals("[to Steve] §eLeaving PvP in §c2§e...\n[to Steve] §eLeaving PvP in §c1§e...\n[to Steve] §aPvP disabled!\n"
				+ "[console] say Steve left PvP\nslot 0: DIAMOND_SWORD §cPvP Sword\n" + PlayerConnectEventTest.NO_KIT,
				play("rightclick Steve", "wait 41", "inv Steve"));
	}

	@Test
	void theKitCannotBeClickedDroppedOrLost() throws Exception {
		start("time-to-activate: 5", "time-to-activate: 0");
		play("join Steve world hubpvp.use", "rightclick Steve", "wait 1");
		// Slot 38 is the chestplate and 36 the boots, both kit pieces; slot 5 lies outside the
		// kit, so only that click goes through.
		assertEquals("click cancelled\nclick cancelled\nclick went through\ndrop cancelled\ndrop cancelled\n[death] Steve died\n[drops] []\n",
				play("click Steve 0", "click Steve 38", "click Steve 5", "drop Steve 0", "drop Steve 36", "kill Steve"));
	}

	@Test
	void worldBlockingLetsTheKitWorkOnlyInWhitelistedOrUnblacklistedWorlds() throws Exception {
		// With whitelist true the kit works only in arena; with whitelist false arena is the
		// blocked world and lobby works.
		for (String whitelist : new String[] {"true", "false"}) {
			start("enable: false", "enable: true", "whitelist: false", "whitelist: " + whitelist, "  worlds: []", "  worlds: [arena]",
					"time-to-activate: 5", "time-to-activate: 0");
			String kitWorld = whitelist.equals("true") ? "arena" : "lobby";
			String otherWorld = whitelist.equals("true") ? "lobby" : "arena";
			assertEquals("drop went through\n", play("join Steve " + otherWorld + " hubpvp.use", "rightclick Steve", "wait 1", "drop Steve 0"));
			assertEquals("[to Alex] §cPvP enabled!\ndrop cancelled\n", play("join Alex " + kitWorld + " hubpvp.use", "rightclick Alex", "wait 1", "drop Alex 0"));
		}
	}
}
