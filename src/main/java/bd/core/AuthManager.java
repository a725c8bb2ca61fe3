// Keeps passwords as SHA-256 hashes salted with the player's UUID.
package bd.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

import org.bukkit.entity.Player;

public class AuthManager {
    private final CorePlugin plugin;

    public AuthManager(CorePlugin plugin) { this.plugin = plugin; }
    /**
     * A player counts as registered once any value sits under auth.<UUID> in the plugin's data.
     */
    public boolean isRegistered(Player player) { return plugin.data().contains("auth." + player.getUniqueId()); }
    /**
     * Hashes the guess the same way and compares it with the stored hash; with nothing stored,
     * equals gets null and returns false.
     */
    public boolean check(Player player, String password) { return hash(player, password).equals(plugin.data().getString("auth." + player.getUniqueId())); }

    public void setPassword(Player player, String password) {
        plugin.data().set("auth." + player.getUniqueId(), hash(player, password));
        plugin.save();
    }

    private static String hash(Player player, String password) {
        // Salts by putting the UUID text before the password, then gives SHA-256 as 64 lowercase
        // hex characters, so only the hash reaches the data file.
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest((player.getUniqueId() + password).getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
}
