// Placeholder listener for teleports.
package bd.core;

public class TeleportManager implements org.bukkit.event.Listener {
    public TeleportManager(CorePlugin plugin) {}
}
