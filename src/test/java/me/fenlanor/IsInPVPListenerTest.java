/*
 * Checks that the %hubpvp_status% placeholder reads false before the sword is right-clicked and
 * true once PvP is enabled with no delay.
 */
package me.fenlanor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class IsInPVPListenerTest extends PluginTest {
	@Test
	void statusIsTrueOnlyInTheKit() throws Exception {
		start("time-to-activate: 5", "time-to-activate: 0");
		assertEquals("false\n", play("join Steve world hubpvp.use", "papi Steve %hubpvp_status%"));
		assertEquals("[to Steve] §cPvP enabled!\ntrue\n", play("rightclick Steve", "wait 1", "papi Steve %hubpvp_status%"));
	}
}
