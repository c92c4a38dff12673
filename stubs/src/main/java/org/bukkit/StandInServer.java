// Stand-in for a Minecraft server: loads a plug-in jar and lets the console play the player Steve.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class StandInServer {
	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]).getAbsoluteFile();
		Server server = new Server(jar.getParentFile());
		Bukkit.setServer(server);
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader());
		Map<String, Object> description = FileConfiguration.load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.setEnabled(true);
		Player steve = new Player() {
			@Override
			public void sendMessage(String message) {
				System.out.println("[Steve] " + message);
			}

			@Override
			public void openInventory(Inventory inventory) {
				super.openInventory(inventory);
				System.out.println("Steve opens " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
				for (int slot = 0; slot < inventory.getSize(); slot++) {
					ItemStack item = inventory.getItem(slot);
					if (item != null) {
						System.out.println("  slot " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
					}
				}
			}

			@Override
			public void addPotionEffect(PotionEffect effect) {
				System.out.println("Steve gets " + effect.getType() + ", duration " + effect.getDuration() + ", amplifier " + effect.getAmplifier());
			}
		};
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			CommandSender sender = words[0].equals("console") ? server.getConsoleSender() : steve;
			if (sender != steve) {
				words = Arrays.copyOfRange(words, 1, words.length);
			}
			try {
				String name = null;
				for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
					if (("/" + command).equalsIgnoreCase(words[0])) {
						name = command.toString();
					}
				}
				if (name != null) {
					plugin.onCommand(sender, new Command(name), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
				} else if (words[0].startsWith("/")) {
					System.out.println("Unknown command");
				} else if (words[0].equals("perm")) {
					steve.permissions.add(words[1]);
				} else if (words[0].equals("hold")) {
					steve.itemInHand = new ItemStack(Material.valueOf(words[1]), 1, (short) 0);
				} else if (words[0].equals("sneak")) {
					steve.sneaking = !steve.sneaking;
				} else if (words[0].equals("food")) {
					steve.foodLevel = Integer.parseInt(words[1]);
				} else if (words[0].equals("at")) {
					steve.location = new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
				} else if (words[0].equals("interact")) {
					server.getPluginManager().callEvent(new PlayerInteractEvent(steve, Action.valueOf(words[1])));
				} else if (words[0].equals("click")) {
					InventoryClickEvent event = new InventoryClickEvent(steve.openInventory);
					server.getPluginManager().callEvent(event);
					System.out.println(event.isCancelled() ? "cancelled" : "not cancelled");
				}
			} catch (Exception e) {
				System.out.println("Error: " + (e.getCause() == null ? e : e.getCause()));
			}
		}
		plugin.setEnabled(false);
	}
}
