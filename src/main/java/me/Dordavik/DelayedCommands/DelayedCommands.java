/*
 * Schedules server commands listed in config.yml to run after per-entry delays when a sender runs
 * "dc <section>". onEnable loads the config and stores the static plugin instance that onCommand's
 * tasks are scheduled through, so onEnable must run before any command.
 */
package me.Dordavik.DelayedCommands;

import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class DelayedCommands extends JavaPlugin {

	private FileConfiguration configuration;
	private static DelayedCommands plugin;
	
	@Override
	public void onEnable() {
		saveDefaultConfig();
		configuration = getConfig();
		configuration.options().copyDefaults(true);
		plugin = this;
	}
	
	@Override
	public void onDisable() {
	
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, final String[] args) {
		if (commandLabel.equalsIgnoreCase("dc")) {
			// Only players are checked, so the console passes even when onlyop is true.
			if (configuration.getBoolean("onlyop"))
				if (sender instanceof Player)
					if (!sender.isOp())
						return false;
			if (args.length > 0 && args[0] != null && configuration.isConfigurationSection(args[0]))
			{
				Set<String> section = configuration.getConfigurationSection(args[0]).getKeys(true);
				String prefix = args[0]+".";
				for(String key : section) {
					// entries are stored as "<delay in seconds>;<command>"
					String s = configuration.getString(prefix + key);
					// Bukkit counts 20 ticks per second, so an entry of "5;say hi" waits 100
					// ticks.
					final int time = Integer.parseInt(s.split(";", 2)[0]);
					final String command = s.split(";", 2)[1];
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							// This is read when the task runs, so the in-memory value at that
							// moment decides the sender, not the value at scheduling.
							if (configuration.getBoolean("issuebyconsole"))
								plugin.getServer().dispatchCommand(plugin.getServer().getConsoleSender(), command);
							else 
								plugin.getServer().dispatchCommand(sender, command);
						}
					}, time * 20);
				}
				return true;
			}
		}
		// Returning false makes Bukkit show the command's usage message.
		return false;
	}
}
