/*
 * Checks that hits go through only between two players who are both in PvP; any other hit is
 * cancelled with a message to the attacker, or with none when messages are off.
 */
package me.fenlanor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlayerAttackEventTest extends PluginTest {
	/**
	 * Steve and Alex enter PvP after one wait at zero delay; Bob never clicks and stays out.
	 */
	static final String[] TWO_IN_KIT_ONE_OUT = {"join Steve world hubpvp.use", "join Alex world hubpvp.use", "join Bob world hubpvp.use",
			"rightclick Steve", "rightclick Alex", "wait 1"};

	@Test
	void onlyPlayersWhoBothWearTheKitCanHitEachOther() throws Exception {
		start("time-to-activate: 5", "time-to-activate: 0");
		play(TWO_IN_KIT_ONE_OUT);
		assertEquals("hit went through\n", play("hit Steve Alex"));
		assertEquals("[to Steve] §cBob is not in PvP!\nhit cancelled\n", play("hit Steve Bob"));
		assertEquals("[to Bob] §cYou are not in PvP!\nhit cancelled\n", play("hit Bob Steve"));
	}

	@Test
	void refusedHitsAreStillCancelledWithTheMessagesOff() throws Exception {
		start("time-to-activate: 5", "time-to-activate: 0", "enable: true", "enable: false");
		play(TWO_IN_KIT_ONE_OUT);
		assertEquals("hit cancelled\n", play("hit Bob Steve"));
	}
}
