// Stand-in for org.bukkit.Server.
package org.bukkit;

import java.io.File;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender();
	private final File pluginsFolder;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public File getPluginsFolder() {
		return pluginsFolder;
	}
}
