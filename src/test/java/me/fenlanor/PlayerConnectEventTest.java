/*
 * Checks what joining and changing worlds do to the kit, and what an admin is told on joining,
 * using a local HTTP server that the update-url property points the checker at.
 */
package me.fenlanor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.Test;

class PlayerConnectEventTest extends PluginTest {
	/**
	 * Listing of a player wearing no armour; other tests append it after any sword line.
	 */
	static final String NO_KIT = "boots: empty\nleggings: empty\nchestplate: empty\nhelmet: empty\n";

	@Test
	void joiningWithTheUsePermissionGivesTheSwordOutsideBlockedWorlds() throws Exception {
		// Moves the sword to slot 4 and blocks the lobby world.
		start("inventory-slot: 0", "inventory-slot: 4", "blocked-worlds: []", "blocked-worlds: [lobby]");
		assertEquals("slot 4: DIAMOND_SWORD §cPvP Sword\n" + NO_KIT, play("join Steve world hubpvp.use", "inv Steve"));
		// Alex lacks hubpvp.use and gets nothing; Bob has it but joins the blocked lobby.
		assertEquals(NO_KIT, play("join Alex world", "inv Alex"));
		assertEquals(NO_KIT, play("join Bob lobby hubpvp.use", "inv Bob"));
	}

	@Test
	void movingIntoABlockedWorldTakesTheKitAndIntoAnAllowedOneGivesTheSword() throws Exception {
		// Each row holds the whitelist mode, the world where the kit is blocked and the world
		// where it is allowed: blacklist mode blocks arena, whitelist mode blocks lobby.
		for (String[] modeBlockedAllowed : new String[][] {{"false", "arena", "lobby"}, {"true", "lobby", "arena"}}) {
			start("enable: false", "enable: true", "whitelist: false", "whitelist: " + modeBlockedAllowed[0], "  worlds: []", "  worlds: [arena]",
					"time-to-activate: 5", "time-to-activate: 0");
			// Moving into the blocked world strips the whole kit, sword included.
			assertEquals("[to Steve] §cPvP enabled!\n" + NO_KIT, play("join Steve " + modeBlockedAllowed[2] + " hubpvp.use", "rightclick Steve", "wait 1",
					"world Steve " + modeBlockedAllowed[1], "inv Steve"));
			assertTrue(play("world Steve " + modeBlockedAllowed[2], "inv Steve").startsWith("slot 0: DIAMOND_SWORD"));
		}
	}

	@Test
	void adminsHearWhatTheUpdateServerAnswersAndNothingWhenItIsDown() throws Exception {
		// A one-element array, so that the handler reads the version the test changes later.
		String[] version = {"2.0.0"};
		// Port 0 lets the system pick a free port, which the update-url property then uses.
		HttpServer updates = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		updates.createContext("/", exchange -> {
			// Any other resource id gets ?, so the update message appears only if the plugin asks
			// for 101924.
			byte[] body = (exchange.getRequestURI().getQuery().equals("resource=101924") ? version[0] : "?").getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		updates.start();
		System.setProperty("hubpvp.update-url", "http://127.0.0.1:" + updates.getAddress().getPort() + "/?resource=");
		start();
		// 2.0.0 is reported to the admin as a found update.
		assertTrue(play("join Admin world hubpvp.admin", "wait 20").startsWith("[to Admin] §a[HubPVP] An update has been found: §72.0.0v"));
		version[0] = "1.0.0";
		// An answer of 1.0.0 gives the no-update message.
		assertEquals("[to Admin] §a[HubPVP] No update found!\n", play("join Admin world hubpvp.admin", "wait 20"));
		updates.stop(0);
		// With the server stopped the request fails; the checker only logs it, so the admin hears
		// nothing.
		assertEquals("", play("join Admin world hubpvp.admin", "wait 20"));
		// Cleared so that later tests use the default address again.
		System.clearProperty("hubpvp.update-url");
	}
}
