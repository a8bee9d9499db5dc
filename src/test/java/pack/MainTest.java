/*
 * JUnit tests that drive the plugin through the Server stub and check what it prints. Each test
 * gets a fresh temporary folder, and building the Server enables the plugin and writes its default
 * config there. The run method feeds lines as player commands and then disables the plugin. Its
 * result holds everything printed since start, not only that input's output, so checks against
 * earlier text still match.
 */
package pack;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Path config;
	private Server server;

	@Before
	public void start() throws Exception {
		// Set before the Server is built so that the enable message printed by its constructor is
		// captured.
		System.setOut(new PrintStream(out));
		server = new Server(folder.getRoot());
		config = folder.getRoot().toPath().resolve("RandomCommand/config.yml");
	}

	private String run(String lines) {
		server.run(new StringReader(lines));
		return out.toString();
	}

	@Test
	public void enableAndDisable() throws Exception {
		assertTrue(out.toString().contains("Abilitato !") && Files.readString(config).contains("vuota"));
		// A second server on the same folder must leave this edited file untouched, because the
		// default config is only copied when none exists.
		Files.writeString(config, "Liste: {}");
		new Server(folder.getRoot());
		assertTrue(Files.readString(config).equals("Liste: {}"));
		assertTrue(run("").contains("Disabilitato !"));
	}

	@Test
	public void version() {
		assertTrue(run("rc").contains("v1.0 ") && out.toString().contains("example\n/rc [reload"));
		// The same command from the console sender, with no assertion, only needs to complete
		// without throwing.
		server.dispatchCommand(server.getConsoleSender(), "rc");
	}

	@Test
	public void cmd() {
		server.dispatchCommand(server.getConsoleSender(), "rc cmd premi");
		// The stub labels any sender other than its player as CONSOLE, so this line proves the
		// command went through dispatchCommand.
		assertTrue(out.toString().contains("CONSOLE issued server command: /give @p "));
		assertTrue(run("rc cmd vip.premi").contains("/give @p nether_star") && !out.toString().contains("Non esiste"));
	}

	@Test
	public void cmdErrors() {
		// The three lines reach three errors in turn: a missing argument, an unknown list and a
		// list with no commands.
		String printed = run("rc cmd\nrc cmd nulla\nrc cmd vuota");
		assertTrue(printed.contains("Uso corretto") && printed.contains("Non esiste") && printed.contains("Nessun Comando"));
	}

	@Test
	public void reload() throws Exception {
		run("rc cmd vuota");
		// After "vuota" was read as empty, it now gets one command, which must appear only if
		// reload re-reads the file.
		Files.writeString(config, "Liste:\n  vuota:\n  - spawn\n");
		String printed = run("rc reload\nrc cmd vuota");
		assertTrue(printed.contains("ricaricata") && printed.contains("/spawn"));
	}
}
