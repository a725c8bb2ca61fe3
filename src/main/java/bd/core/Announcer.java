// Placeholder for timed announcements.
package bd.core;

public class Announcer {
    public Announcer(CorePlugin plugin) {}
    public void start() {}
    public void stop() {}
}
