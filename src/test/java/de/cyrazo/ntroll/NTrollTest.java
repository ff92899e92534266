package de.cyrazo.ntroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.cyrazo.ntroll.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/** Each job through the stand-in server as its start joins it: plugin.yml, Main.onEnable, dispatch and tick. */
public class NTrollTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Main.trollmode = false; // as in the new JVM of a server's start
		server = new Server("Alice", "Bob", "Carol");
		// contains rather than equals, because this output also holds the enable line the Server
		// constructor printed.
		assertTrue(run(0, "Alice /troll").contains("[Alice] title: Trollmode | Trollmode is now on"));
	}

	/** Types the lines, runs the ticks and returns what the server printed meanwhile. */
	private String run(int ticks, String... lines) throws Exception {
		// All lines are dispatched before any tick, so a task they start first runs on the first
		// tick of this same call.
		for (String line : lines) {
			server.dispatch(line);
		}
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}

	private static int count(String printed, String line) {
		// The limit -1 keeps trailing empty pieces, so pieces minus one is the number of matches,
		// as splitting "x\ny\nx\n" on "x\n" gives "", "y\n" and "", so 2; line is a regex, hence
		// the escaped brackets in callers.
		return printed.split(line + "\n", -1).length - 1;
	}

	@Test
	public void trollTurnsTrollmodeOffAndOn() throws Exception {
		assertTrue(run(0, "Alice /troll").contains("[Alice] title: Trollmode | Trollmode is now off"));
		assertEquals("[Alice] Unknown command. Type '/help' for help.\n", run(5, "Alice /fakeban Bob"));
		assertTrue(run(0, "Alice /troll").contains("Trollmode is now on"));
	}

	@Test
	public void botattackJoinsOneBotATickThenLeavesAndIsDone() throws Exception {
		assertEquals("[Alice] title: Starting... | The fake-bots will join now!\n", run(0, "Alice /botattack"));
		// One bot per tick: tick 1 joins one, ticks 2 to 100 join 99 more, and once the done title
		// is printed later ticks print nothing.
		assertEquals(1, count(run(1), "§e-?\\d+ joined the game"));
		String printed = run(99);
		assertEquals(99, count(printed, "§e-?\\d+ joined the game"));
		assertEquals(56, count(printed, "§e-?\\d+ left the game"));
		assertTrue(printed.endsWith("left the game\n[Alice] title: Done. | The fake-bots are done now!\n"));
		assertEquals("", run(5));
	}

	@Test
	public void fakebanKicksThePlayerAndAnswersWhoIsNotOnline() throws Exception {
		assertEquals("Bob was kicked: You are banned from this server!\n[Alice] title: Fakebanned | You Fakebanned Player Bob\n", run(0, "Alice /fakeban Bob"));
		assertEquals("[Alice] §7§oPlayer Bob not found.\n", run(0, "Alice /fakeban Bob"));
	}

	@Test
	public void fakeexplodeExplodesAtTheTargetEveryFiveTicksSixtyTimes() throws Exception {
		run(0, "Alice /fakeexplode Bob");
		// Tick 1 shows the first explosion at Bob's 0 64 0 and ticks 2 to 5 nothing, so the period
		// is five; ticks 6 to 300 hold 6, 11, ... 296, that is 59 more, 60 in all.
		assertEquals("[Bob] effect EXPLOSION_HUGE at 0.0 64.0 0.0\n[Bob] sound EXPLODE at 0.0 64.0 0.0\n", run(1));
		assertEquals("", run(4));
		String printed = run(295);
		assertEquals(59, count(printed, "\\[Bob\\] effect EXPLOSION_HUGE at 0.0 64.0 0.0"));
		assertEquals(59, count(printed, "\\[Bob\\] sound EXPLODE at 0.0 64.0 0.0"));
		assertEquals("", run(10));
	}

	@Test
	public void commandsAnswerTheirUsageForAWrongNumberOfArguments() throws Exception {
		assertEquals("[Alice] §7§oUse /botattack\n", run(0, "Alice /botattack Bob"));
		for (String command : new String[] {"fakeban", "fakeexplode", "freeze", "unfreeze", "hack", "lavablock"}) {
			assertEquals("[Alice] §7§oUse /" + command + " <Player>\n", run(0, "Alice /" + command));
		}
	}

	@Test
	public void commandsOnAPlayerWhoIsNotOnlineAnswerNotFoundAndStartNothing() throws Exception {
		for (String command : new String[] {"fakeexplode", "freeze", "hack", "lavablock"}) {
			// Ten ticks and still only the not-found line, so no task was started.
			assertEquals("[Alice] §7§oPlayer Zed not found.\n", run(10, "Alice /" + command + " Zed"));
		}
	}

	@Test
	public void freezeTeleportsTheNamedPlayerEveryTickUntilUnfreeze() throws Exception {
		assertEquals("[Alice] title: Freezed | You Freezed Bob\n", run(0, "Alice /freeze Bob"));
		assertEquals("Bob teleported to 0.0 64.0 0.0\nBob teleported to 0.0 64.0 0.0\n", run(2));
		run(0, "Alice /freeze Bob", "Alice /freeze Zed", "Alice /botattack");
		String printed = run(101);
		// Still one teleport a tick over 101 ticks, so the repeated /freeze Bob added no second
		// task, while the botattack ran to its done title.
		assertEquals(101, count(printed, "Bob teleported to 0.0 64.0 0.0"));
		assertTrue(printed.contains("[Alice] title: Done. | The fake-bots are done now!\n"));
		run(0, "Alice /botattack");
		assertEquals("[Alice] title: Unfreezed | You Unfreezed Bob\n", run(0, "Alice /unfreeze Bob"));
		// Five ticks of joins and no teleport: unfreeze stopped Bob's task but not the botattack
		// started before it.
		assertTrue(run(5).matches("(§e-?\\d+ joined the game\n){5}"));
	}

	@Test
	public void hackEndsInTheKickEachTime() throws Exception {
		// Running Carol after Bob shows a second /hack still reaches its 100% title and the kick
		// within 600 ticks.
		for (String name : new String[] {"Bob", "Carol"}) {
			String printed = run(600, "Alice /hack " + name);
			assertTrue(printed.contains("[" + name + "] title: §7Hacking your PC | §7Progress: §a100%\n"));
			assertTrue(printed.endsWith("\n" + name + " was kicked: We Hacked your PC!\n"));
		}
	}

	@Test
	public void lavablockPlacesLavaBesideAndBelowTheTargetEveryTickHundredTimes() throws Exception {
		assertEquals("[Alice] title: Lavablocked | You Lavablocked Bob\n", run(0, "Alice /lavablock Bob"));
		run(0, "Alice /lavablock Zed", "Alice /lavablock", "Alice /lavablock Bob");
		// Despite the repeated /lavablock Bob, one lava block a tick at x minus one and y minus
		// one of Bob's 0 64 0 for 100 ticks, then nothing.
		assertEquals(100, count(run(100), "world: LAVA at -1 63 0"));
		assertEquals("", run(5));
	}
}
