/*
 * Each test feeds console lines to Server.main on stdin, runs it on target/classes and checks the
 * captured stdout. All tests share plugins/NoSwear/config.yml. The first test deletes it to check
 * the defaults written on enable, and another overwrites it with a banned word.
 */
package me.mideno.noswear;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Test;

public class NoSwearTest {

	static final Path CONFIG = Paths.get("plugins/NoSwear/config.yml");

	/** Runs the stand-in server on target/classes (tests run in target/). */
	static String run(String... lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Input ends after the last line, which ends the server loop and triggers onDisable.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(new String[] { "classes" });
		System.setOut(stdout);
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesDefaultConfig() throws Exception {
		Files.deleteIfExists(CONFIG);
		// (?s) lets .* cross line breaks, so the enable banner must come before the disable
		// message.
		assertTrue(run().matches("(?s)=+\n +NoSwear Enabled.*NoSwear Disabled.*"));
		String config = new String(Files.readAllBytes(CONFIG), "UTF-8");
		// Expects an empty BANNEDWORDS list, then MAIN with PREFIX first and exactly five more
		// quoted keys.
		assertTrue(config.matches("BANNEDWORDS: \\[]\nMAIN:\n  PREFIX: '&7&l\\[&c&lNOSWEAR&7&l]&r '\n(  [A-Za-z]+: '.+'\n){5}"));
	}

	@Test
	public void bannedWordsAreCensoredUnlessOpOrBypass() throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, "BANNEDWORDS: [damn]".getBytes());
		String out = run("op Op", "perm Vip noswear.bypass", "chat Bob This is DAMN bad", "chat Op So DAMN", "chat Vip So DAMN");
		// Bob is neither op nor holds noswear.bypass, so his message comes out lower-cased with
		// the four-letter word as four asterisks.
		assertTrue(out.contains("<Bob> this is **** bad\n<Op> So DAMN\n<Vip> So DAMN\n"));
	}

	@Test
	public void globalMuteSilencesChatButNotBypass() throws Exception {
		String out = run("perm Vip noswear.bypass", "/noswear globalmute", "chat Bob a", "chat Vip b", "/noswear globalmute", "chat Bob c");
		assertTrue(out.contains("muted by CONSOLE.\n[to Bob] §7§l[§c§lNOSWEAR§7§l]§r §aThe chat is currently disabled.\n<Vip> b\n"));
		assertTrue(out.contains("unmuted by CONSOLE.\n<Bob> c\n"));
	}

	@Test
	public void clearChatClearsAndAnnounces() throws Exception {
		String out = run("perm Bob noswear.clearchat", "chat Bob /noswear clearchat");
		assertTrue(out.contains("[to Bob] \n[to Bob] \n[to Bob] §7§l[§c§lNOSWEAR§7§l]§r §aChat cleared by Bob.\n"));
	}

	@Test
	public void prefsMenuOpensAndTakesClicks() throws Exception {
		String out = run("chat Bob /noswear prefs", "click Bob 11", "click Bob 0");
		assertTrue(out.contains("slot 11: §aStrong filter.\n[to Bob]   slot 13: §6Medium filter.\n[to Bob]   slot 15: §cOff.\n"));
		// The disable banner right after the slot 11 reply shows that the click on slot 0 printed
		// nothing.
		assertTrue(out.contains("STRONG FILTER.\n=="));
	}

	@Test
	public void commandRefusesWithoutPermissionOrSubcommand() throws Exception {
		String out = run("chat Bob /noswear globalmute", "chat Bob /noswear clearchat", "chat Bob /noswear", "/noswear prefs");
		String refusal = "[to Bob] §7§l[§c§lNOSWEAR§7§l]§r §c§lyou don't have permission to use this command.\n";
		// Bob lacks both nodes, so he gets two refusals, then the usage for a bare /noswear; then
		// the console is refused prefs.
		assertTrue(out.contains(refusal + refusal + "[to Bob] /noswear <globalmute|clearchat|prefs>\nOnly players"));
	}
}
