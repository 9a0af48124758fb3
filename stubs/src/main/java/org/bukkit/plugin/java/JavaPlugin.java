// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	private Server server;
	private FileConfiguration config;

	public void init(Server server, String name) throws IOException {
		this.server = server;
		this.config = new FileConfiguration(new File("plugins/" + name + "/config.yml"));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	/**
	 * Throws UncheckedIOException on failure; Bukkit logs the error instead.
	 */
	public void saveConfig() {
		config.save();
	}

	public Command getCommand(String name) {
		return server.getPluginCommand(name);
	}
}
