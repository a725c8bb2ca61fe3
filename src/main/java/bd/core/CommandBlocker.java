// Placeholder listener.
package bd.core;

/**
 * A listener with no handlers, so no command is blocked here.
 */
public class CommandBlocker implements org.bukkit.event.Listener {
    public CommandBlocker(CorePlugin plugin) {}
}
