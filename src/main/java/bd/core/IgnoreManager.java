// Placeholder for ignore lists.
package bd.core;

public class IgnoreManager {
    public IgnoreManager(CorePlugin plugin) {}
    public void reloadSettings() {}
}
