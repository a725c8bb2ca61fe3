// Keeps the players' passwords.
package bd.core;

public class AuthManager {
    public AuthManager(CorePlugin plugin) {}
}
