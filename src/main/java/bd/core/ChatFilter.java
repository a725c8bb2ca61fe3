// Placeholder listener.
package bd.core;

/**
 * A listener with no handlers; the plugin argument is unused.
 */
public class ChatFilter implements org.bukkit.event.Listener {
    public ChatFilter(CorePlugin plugin) {}
}
