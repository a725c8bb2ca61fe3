// Stand-in for Paper's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    private final YamlConfiguration description = resource("plugin.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private YamlConfiguration config;

    public void onEnable() {}
    public void onDisable() {}
    public File getDataFolder() { return new File("plugins", description.getString("name")); }
    /**
     * Returns the global logger, not a logger of the plugin's own as in JavaPlugin.
     */
    public Logger getLogger() { return Logger.getGlobal(); }
    public YamlConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml")); }
    public void saveConfig() { save(getConfig(), "config.yml"); }
    public void saveDefaultConfig() { saveResource("config.yml", false); }

    public void saveResource(String name, boolean replace) {
        // Parses the resource and saves it again as YAML, rather than copying its bytes as
        // JavaPlugin does, so its layout may change.
        if (replace || !new File(getDataFolder(), name).exists()) save(resource(name), name);
    }

    private YamlConfiguration resource(String name) { return YamlConfiguration.loadConfiguration(new File(getClass().getResource("/" + name).getFile())); }

    private void save(YamlConfiguration yaml, String name) {
        getDataFolder().mkdirs();
        try { yaml.save(new File(getDataFolder(), name)); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public PluginCommand getCommand(String name) {
        if (!description.contains("commands." + name)) return null;
        return commands.computeIfAbsent(name, n -> new PluginCommand(n, description.getString("commands." + n + ".permission")));
    }
}
