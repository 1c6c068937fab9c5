/*
 * Checks kill handling with run-commands on: a kill runs the console reward command and rewrites
 * the death message, and the respawned victim gets the sword back after a delay, while a death
 * without a killer runs nothing.
 */
package me.fenlanor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlayerDeathEventTest extends PluginTest {
	@Test
	void aKillGetsTheKillMessageAndCommandsAndTheVictimRespawnsWithTheSword() throws Exception {
		start("run-commands: false", "run-commands: true");
		play("join Steve world hubpvp.use", "join Alex world hubpvp.use");
		assertEquals("[console] give Steve golden_apple 1\n[death] §cAlex §7was killed by §cSteve\n[drops] []\n", play("kill Alex Steve"));
		// After 4 waits Alex still has no sword; one more wait gives it back.
		assertEquals(PlayerConnectEventTest.NO_KIT, play("wait 4", "inv Alex"));
		assertEquals("slot 0: DIAMOND_SWORD §cPvP Sword\n" + PlayerConnectEventTest.NO_KIT, play("wait 1", "inv Alex"));
	}

	@Test
	void aDeathWithoutAKillerKeepsItsMessageAndRunsNoCommands() throws Exception {
		start("run-commands: false", "run-commands: true");
		assertEquals("[death] Alex died\n[drops] []\n", play("join Alex world hubpvp.use", "kill Alex"));
	}
}
