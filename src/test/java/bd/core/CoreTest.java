// Runs the console as a user does.
package bd.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class CoreTest {
    private static final Path DIR = Path.of("plugins/Core");

    @Before
    public void clean() {
        // Creates the folder first so listFiles does not return null, then deletes its files so
        // each test starts empty.
        DIR.toFile().mkdirs();
        for (File file : DIR.toFile().listFiles()) file.delete();
    }

    /**
     * Feeds the input to the console as standard input and returns what was printed, restoring
     * System.out once Bukkit.main runs out of lines.
     */
    private static String run(String input) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(buffer));
        Bukkit.main(null);
        System.setOut(out);
        return buffer.toString();
    }

    private static String read(String name) throws IOException { return Files.readString(DIR.resolve(name)); }

    @Test
    public void migratesOldConfig() throws IOException {
        String old = "welcome-message: Hi %player%\n";
        Files.writeString(DIR.resolve("config.yml"), old);
        run("");
        // An unversioned config is expected to gain config-version 5 on top and an announcements
        // section below, with the old text kept as a v0 backup.
        assertEquals("config-version: 5\n" + old + "announcements:\n  enabled: false\n", read("config.yml"));
        assertEquals(old, read("config-v0-backup.yml"));
    }

    @Test
    public void registersAndLogsIn() throws IOException {
        // Each line is a player name, a slash command and arguments; dropping the "al <- " prefix
        // leaves the replies, one per line.
        String out = run("al /register\nal /register pw\nal /register pw\nal /login no\nal /login pw\n").replace("al <- ", "");
        assertEquals("Usage: /register\nRegistered.\nAlready registered.\nWrong password.\nWelcome, al!\n", out);
        // The data file must hold only the hash, never the password text.
        assertFalse(read("data.yml").contains("pw"));
    }
}
