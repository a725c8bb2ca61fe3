// Runs the plugin's commands.
package bd.core;

import java.util.List;

import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Handles register and login for players, storing and checking passwords through the plugin's
 * AuthManager.
 */
public class CommandHandler implements CommandExecutor, TabCompleter {
    private final CorePlugin plugin;

    public CommandHandler(CorePlugin plugin) { this.plugin = plugin; }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders and calls with no argument return false, which is reported as a usage
        // message; for example, "/register" alone gives "Usage: /register".
        if (!(sender instanceof Player player) || args.length == 0) return false;
        AuthManager auth = plugin.auth();
        switch (command.getName()) {
            case "register" -> {
                // Refuses to overwrite an existing password, so a second register with a new one
                // keeps the old hash.
                if (auth.isRegistered(player)) plugin.msg(player, "Already registered.", NamedTextColor.RED);
                else { auth.setPassword(player, args[0]); plugin.msg(player, "Registered.", NamedTextColor.GREEN); }
            }
            case "login" -> {
                // Only args[0] is checked, and any further words are ignored; success just sends
                // the welcome, and no logged-in state is kept here.
                if (auth.check(player, args[0])) plugin.sendWelcome(player);
                else plugin.msg(player, "Wrong password.", NamedTextColor.RED);
            }
            default -> { return false; }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) { return List.of(); }
}
