// Stand-in for Bukkit's JavaPlugin and server; config.yml stays in the jar. main sends one command.
package org.bukkit.plugin.java;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public abstract class JavaPlugin {

	private static final ScheduledThreadPoolExecutor server = new ScheduledThreadPoolExecutor(1);

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);

	/**
	 * Does nothing, unlike Bukkit, which copies config.yml into the data folder.
	 */
	public void saveDefaultConfig() {
	}

	/**
	 * Returns a new config on each call, unlike Bukkit, which caches it.
	 */
	public FileConfiguration getConfig() {
		FileConfiguration config = new FileConfiguration();
		config.setDefaults(load("/config.yml"));
		return config;
	}

	public JavaPlugin getServer() {
		return this;
	}

	public JavaPlugin getScheduler() {
		return this;
	}

	public CommandSender getConsoleSender() {
		return () -> true;
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		server.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}

	/**
	 * Only prints, unlike Bukkit, which runs the command.
	 */
	public void dispatchCommand(CommandSender sender, String command) {
		System.out.println((sender instanceof Player ? "player" : "console") + ": /" + command);
	}

	private static YamlConfiguration load(String resource) {
		return YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream(resource)));
	}

	public static void main(String[] args) throws Exception {
		try {
			JavaPlugin plugin = (JavaPlugin) Class.forName(load("/plugin.yml").getString("main")).getDeclaredConstructor().newInstance();
			CommandSender sender = args[0].equals("console") ? plugin.getConsoleSender() : (Player) () -> args[0].equals("op");
			plugin.onEnable();
			System.out.println(plugin.onCommand(sender, new Command(), args[1], Arrays.copyOfRange(args, 2, args.length)));
		} finally {
			server.shutdown();
		}
	}
}
