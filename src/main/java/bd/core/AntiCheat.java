// Placeholder listener.
package bd.core;

/**
 * Declares no event handlers and ignores the plugin passed in.
 */
public class AntiCheat implements org.bukkit.event.Listener {
    public AntiCheat(CorePlugin plugin) {}
}
