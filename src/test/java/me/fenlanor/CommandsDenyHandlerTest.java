/*
 * Checks that a typed command goes through for a player outside PvP and is cancelled, with a
 * refusal message, once that player is in PvP.
 */
package me.fenlanor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CommandsDenyHandlerTest extends PluginTest {
	@Test
	void deniedCommandsAreCancelledOnlyInTheKit() throws Exception {
		start("time-to-activate: 5", "time-to-activate: 0");
		assertEquals("command went through\n", play("join Steve world hubpvp.use", "cmd Steve /spawn"));
		// The PvP-enabled notice is stripped so that only the refusal and the cancellation are
		// compared.
		assertEquals("[to Steve] §cYou cannot use this command in PvP!\ncommand cancelled\n", play("rightclick Steve", "wait 1", "cmd Steve /spawn").replace("[to Steve] §cPvP enabled!\n", ""));
	}
}
