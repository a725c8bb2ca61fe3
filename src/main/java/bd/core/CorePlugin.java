/*
 * Bootstraps a Bukkit plugin: it migrates config.yml, loads the shared data.yml store, builds the
 * feature managers and listeners, and routes every named command to one CommandHandler. Components
 * receive this plugin and reach shared state through accessors such as data(), auth() and tp(),
 * while save() persists data.yml. The order in onEnable matters: config migration runs first, then
 * data loading, then manager construction, then listener and command wiring, and the timed
 * components start last.
 */
package bd.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CorePlugin extends JavaPlugin {

    /**
     * data.yml holds mutable state shared by all components; it is written back only when save()
     * is called.
     */
    private File dataFile;
    private YamlConfiguration data;
    private AuthManager auth;
    private TeleportManager tp;
    private IgnoreManager ignores;
    private Announcer announcer;
    private OpTag opTag;

    @Override
    public void onEnable() {
        // Migration must finish before any manager is constructed, so that they read the migrated
        // values.
        prepareConfig();
        dataFile = new File(getDataFolder(), "data.yml");
        // A missing data.yml yields an empty configuration rather than an error.
        data = YamlConfiguration.loadConfiguration(dataFile);
        auth = new AuthManager(this);
        tp = new TeleportManager(this);
        ignores = new IgnoreManager(this);
        announcer = new Announcer(this);
        opTag = new OpTag(this);

        Bukkit.getPluginManager().registerEvents(new AuthListener(this), this);
        Bukkit.getPluginManager().registerEvents(tp, this);
        Bukkit.getPluginManager().registerEvents(new AntiCheat(this), this);
        Bukkit.getPluginManager().registerEvents(new CommandBlocker(this), this);
        Bukkit.getPluginManager().registerEvents(new ChatFilter(this), this);
        Bukkit.getPluginManager().registerEvents(opTag, this);

        CommandHandler handler = new CommandHandler(this);
        for (String name : COMMANDS) {
            PluginCommand command = getCommand(name);
            // getCommand returns null for a name not declared in the plugin descriptor; such names
            // are skipped.
            if (command != null) {
                command.setExecutor(handler);
                command.setTabCompleter(handler);
            }
        }
        announcer.start();
        opTag.start();
    }

    @Override
    public void onDisable() {
        // These fields stay null if onEnable threw before assigning them, so the checks keep
        // shutdown from failing.
        if (announcer != null) announcer.stop();
        if (opTag != null) opTag.stop();
        save();
    }

    /** Reloads config.yml and restarts the components that depend on it. */
    public void reloadAll() {
        reloadConfig();
        ignores.reloadSettings();
        announcer.start();
        opTag.start();
    }

    /** Migrates an outdated config.yml to the current version, keeping previous values and backing up the old file. */
    private void prepareConfig() {
        File configFile = new File(getDataFolder(), "config.yml");
        if (!configFile.exists()) {
            saveDefaultConfig();
            return;
        }

        YamlConfiguration existing = YamlConfiguration.loadConfiguration(configFile);
        int oldVersion = existing.getInt("config-version", 0);
        // A file without config-version reads as 0, so it is always migrated; a version equal to
        // or above CONFIG_VERSION is left alone.
        if (oldVersion >= CONFIG_VERSION) return;

        // For example, a file at version 3 is copied to config-v3-backup.yml, overwriting any
        // earlier backup of that name.
        File backup = new File(getDataFolder(), "config-v" + oldVersion + "-backup.yml");
        try {
            Files.copy(configFile.toPath(), backup.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            getLogger().severe("Could not back up old config.yml: " + e.getMessage());
            // If the backup fails, the old file stays in place and nothing is migrated.
            return;
        }

        saveResource("config.yml", true); // overwrite with the bundled default config
        // Reloading makes getConfig() return the bundled defaults before old values are merged
        // over them.
        reloadConfig();

        // getKeys(true) walks every nested path, but only leaf values are copied back. A leaf is
        // skipped when the new defaults hold a section at that same path, so an old scalar never
        // replaces a section.
        for (String path : existing.getKeys(true)) {
            if (!existing.isConfigurationSection(path)
                    && !path.equals("config-version")
                    && !getConfig().isConfigurationSection(path)) {
                getConfig().set(path, existing.get(path));
            }
        }
        getConfig().set("announcements.enabled", false); // announcements are turned off after a migration
        getConfig().set("config-version", CONFIG_VERSION);
        saveConfig();
        getLogger().info("Migrated config to v" + CONFIG_VERSION + ". Previous settings backed up to " + backup.getName());
    }

    public YamlConfiguration data() { return data; }
    public AuthManager auth() { return auth; }
    public TeleportManager tp() { return tp; }
    public IgnoreManager ignores() { return ignores; }

    public NamedTextColor color(String name, NamedTextColor fallback) {
        if (name == null) return fallback;
        // Matching ignores case and surrounding spaces: " Gold " finds gold, while an unknown name
        // returns the fallback.
        NamedTextColor color = NamedTextColor.NAMES.value(name.trim().toLowerCase(Locale.ROOT));
        return color == null ? fallback : color;
    }

    public void save() {
        try { data.save(dataFile); }
        catch (IOException e) { getLogger().severe("Could not save data.yml: " + e.getMessage()); }
    }

    public void msg(CommandSender sender, String message, NamedTextColor color) {
        sender.sendMessage(Component.text(message, color));
    }

    public void sendWelcome(Player player) {
        String welcome = getConfig().getString("welcome-message", "");
        // A missing or blank message sends nothing.
        if (welcome == null || welcome.isBlank()) return;
        msg(player, welcome.replace("%player%", player.getName()), NamedTextColor.AQUA);
    }

    /**
     * Each name must also appear in the plugin descriptor, or the loop in onEnable skips it.
     */
    private static final String[] COMMANDS = {
            "register", "login", "changepassword", "authreset", "coreauth",
            "spawn", "setspawn", "sethome", "home", "delhome", "homes",
            "warp", "warps", "setwarp", "delwarp", "tpa", "tpahere", "tpaccept", "tpdeny", "back", "rtp",
            "msg", "reply", "ignore", "heal", "feed", "enderchest", "workbench", "ping"
    };

    private static final int CONFIG_VERSION = 5;
}
