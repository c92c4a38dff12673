// Stand-in for org.bukkit.plugin.java.JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private boolean enabled;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * The hooks run on every call, whereas Bukkit skips them when the state is unchanged.
	 */
	public void setEnabled(boolean enabled) {
		if (enabled) {
			this.enabled = true;
			onEnable();
		} else {
			onDisable();
			this.enabled = false;
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			ClassLoader loader = getClass().getClassLoader();
			Object name = FileConfiguration.load(loader.getResourceAsStream("plugin.yml")).get("name");
			config = new FileConfiguration(loader.getResourceAsStream("config.yml"), new File(getServer().getPluginsFolder(), name + "/config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		// Write errors throw here, whereas Bukkit logs them.
		getConfig().save();
	}
}
