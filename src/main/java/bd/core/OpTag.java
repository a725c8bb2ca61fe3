// Placeholder for the operators' tag.
package bd.core;

public class OpTag implements org.bukkit.event.Listener {
    public OpTag(CorePlugin plugin) {}
    public void start() {}
    public void stop() {}
}
