// Stand-in for a Paper player, an operator if its name starts with "op".
package org.bukkit.entity;

import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    /**
     * The UUID comes from the name alone, unlike Paper, where it comes from the account.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public boolean hasPermission(String permission) { return permission == null || name.startsWith("op"); }
    public void sendMessage(Component message) { System.out.println(name + " <- " + ((TextComponent) message).content()); }
}
