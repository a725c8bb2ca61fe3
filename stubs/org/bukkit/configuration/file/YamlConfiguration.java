// Stand-in for Bukkit's YamlConfiguration, handing YAML to BSPF's.
package org.bukkit.configuration.file;

import java.io.File;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.configuration.InvalidConfigurationException;
import org.bspfsystems.yamlconfiguration.file.FileConfiguration;

public class YamlConfiguration extends FileConfiguration {
    @Override
    public String saveToString() { return copy(this, new org.bspfsystems.yamlconfiguration.file.YamlConfiguration()).saveToString(); }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        var yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
        yaml.loadFromString(contents);
        copy(yaml, this);
    }

    private static <T extends ConfigurationSection> T copy(ConfigurationSection from, T to) {
        from.getValues(true).forEach((path, value) -> {
            if (value instanceof ConfigurationSection) to.createSection(path);
            else to.set(path, value);
        });
        return to;
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        // A load error throws here, unlike Bukkit, which logs it and returns the configuration
        // instead.
        try { if (file.exists()) config.load(file); } catch (Exception e) { throw new IllegalArgumentException(e); }
        return config;
    }
}
