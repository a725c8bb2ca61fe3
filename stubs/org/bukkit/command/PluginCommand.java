// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

import net.kyori.adventure.text.Component;

public class PluginCommand extends Command {
    private final String permission;
    private CommandExecutor executor;

    public PluginCommand(String name, String permission) { super(name); this.permission = permission; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    /**
     * Ignores the completer, unlike Bukkit, which stores it for tab completion.
     */
    public void setTabCompleter(TabCompleter completer) {}

    public void execute(CommandSender sender, String[] args) {
        if (!sender.hasPermission(permission)) sender.sendMessage(Component.text("No permission."));
        else if (!executor.onCommand(sender, this, getName(), args)) sender.sendMessage(Component.text("Usage: /" + getName()));
    }
}
