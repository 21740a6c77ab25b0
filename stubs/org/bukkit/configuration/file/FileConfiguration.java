// Stand-in for Bukkit's FileConfiguration, on the served port of its configuration classes.
package org.bukkit.configuration.file;

import org.bspfsystems.yamlconfiguration.configuration.MemoryConfiguration;

public class FileConfiguration extends MemoryConfiguration {
}
