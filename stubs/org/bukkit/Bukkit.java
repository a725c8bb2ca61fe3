// Stand-in for the Paper server: runs CorePlugin and its console.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import bd.core.CorePlugin;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Bukkit {
    private static Map<String, Player> players;

    public static void main(String[] args) {
        players = new HashMap<>();
        CorePlugin plugin = new CorePlugin();
        plugin.onEnable();
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            String[] words = in.nextLine().split(" +");
            if (words.length < 2) continue;
            Player player = players.computeIfAbsent(words[0], Player::new);
            PluginCommand command = plugin.getCommand(words[1].substring(1));
            if (command == null) System.out.println("Unknown command.");
            else command.execute(player, Arrays.copyOfRange(words, 2, words.length));
        }
        plugin.onDisable();
    }

    // No events fire here.
    public static Bukkit getPluginManager() { return new Bukkit(); }
    /**
     * Ignores both arguments, unlike Bukkit's PluginManager, which registers the listener's
     * handler methods.
     */
    public void registerEvents(Listener listener, CorePlugin plugin) {}
}
