// Placeholder listener.
package bd.core;

/**
 * Has no event handlers, and the constructor keeps nothing.
 */
public class AuthListener implements org.bukkit.event.Listener {
    public AuthListener(CorePlugin plugin) {}
}
