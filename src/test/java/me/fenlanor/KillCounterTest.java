/*
 * Steve killing Alex twice makes the second kill broadcast a streak of 2, and Steve dying without
 * a killer broadcasts the end of it.
 */
package me.fenlanor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class KillCounterTest extends PluginTest {
	@Test
	void theSecondKillBroadcastsTheStreakAndTheKillersDeathEndsIt() throws Exception {
		start();
		play("join Steve world", "join Alex world", "kill Alex Steve");
		assertEquals("[broadcast] §6Steve §eis on a kill streak of §62§e!", play("kill Alex Steve").lines().findFirst().get());
		assertEquals("[broadcast] §6Steve §elost their kill streak!", play("kill Steve").lines().findFirst().get());
	}
}
