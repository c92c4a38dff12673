/*
 * Bukkit plugin that gives players portable utility inventories through the /SU command or by
 * sneaking and right-clicking while holding certain items. onEnable registers the class as its own
 * event listener and writes the config defaults. onCommand and onPlayerInteract both read message
 * text from the config, translate '&' color codes, and open a workbench, the player's ender chest
 * or a new 27-slot trash inventory. The interact handler also reports block coordinates for a
 * compass and, below a full food bar, adds a brief saturation effect for an axe-type item.
 */
package me.dralerix.SU.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Core extends JavaPlugin implements Listener {

	String prefixC = "{ Survival Utils } ";
	/**
	 * Built once when the plugin object is constructed, so later edits to the Prefix config value
	 * do not change it until the plugin object is created again.
	 */
	String prefixM = ChatColor.translateAlternateColorCodes('&',
			getConfig().getString("Prefix") + " ");

	/**
	 * Replaced with a new empty inventory on each trash opening, by command or by item, and
	 * nothing in this class saves its contents.
	 */
	Inventory inv;

	public void onEnable() {
		// Without this registration onPlayerInteract would never receive events.
		getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getConsoleSender()
				.sendMessage(prefixC + "Enabling Survival Utils Re-Mastered");
		Bukkit.getServer().getConsoleSender()
				.sendMessage(prefixC + "Made By blockcrafter");
		// Adds any keys from the bundled default config that are missing from the file, then saves
		// so the file on disk holds them.
		getConfig().options().copyDefaults(true);
		saveConfig();

	}

	public void onDisable() {
		getServer().getConsoleSender().sendMessage(
				prefixC + "Disabling Survival Utilities");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Every subcommand talks to or opens an inventory for a player
		if (!(sender instanceof Player)) {
			// Non-player senders, such as the console, get no reply from this method.
			return false;
		}

		Player player = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("SU")) {
			// A bare /SU with no argument only gets the usage line.
			if (args.length < 1) {
				player.sendMessage("§cIncorrect Command Usage! /SU <arg>");
			} else if (args[0].equalsIgnoreCase("help")) {
				player.sendMessage("§b§m==============§7§l[§c§lSurvival Utilities§7§l]§b§m==============");
				player.sendMessage("§b/SU perms: §7Shows The Plugin Perms");
				player.sendMessage("§b/SU Workbench: §7Opens CraftingTable");
				player.sendMessage("§b/SU EnderChest: §7Opens EnderChest");
				player.sendMessage("§b/SU TrashCan: §7Opens TrashCan");
				player.sendMessage("§bCreated By: §7blockcrafter");
				player.sendMessage("§b§m==============================================");
			} else if (args[0].equalsIgnoreCase("perms")) {
				player.sendMessage("§b§m==============§7§l[§c§lSurvival Utilities§7§l]§b§m==============");
				player.sendMessage("§3§lCommand Perms");
				player.sendMessage("§b/SU Workbench: §7sucmd.craftingtable");
				player.sendMessage("§b/SU Ender-Chest: §7sucmd.enderchest");
				player.sendMessage("§b/SU Trash-Can: §7sucmd.trashcan");
				player.sendMessage("");
				player.sendMessage("§3§lItem Perms");
				player.sendMessage("§bWorkbench: §7su.craftingtable");
				player.sendMessage("§bEnder-Chest: §7su.enderchest");
				player.sendMessage("§bTrash-Can: §7su.trashcan");
				player.sendMessage("§bSaturation-Axe: §7su.saturationaxe");
				player.sendMessage("§bCompass: §7su.compass");
				player.sendMessage("§b§m==============================================");
			} else if (args[0].equalsIgnoreCase("workbench")) {
				// Players without the permission get no message; the subcommand silently does
				// nothing.
				if (player.hasPermission("sucmd.craftingtable")) {
					player.sendMessage(prefixM
							+ ChatColor.translateAlternateColorCodes('&',
									getConfig().getString("Crafting-Table")));
					// A null location opens the workbench at the player, and the force flag, true
					// while the plugin is enabled, lets it open without a real crafting table.
					player.openWorkbench(null, isEnabled());
				}

			} else if (args[0].equalsIgnoreCase("enderchest")) {
				if (player.hasPermission("sucmd.enderchest")) {
					player.sendMessage(prefixM
							+ ChatColor.translateAlternateColorCodes('&',
									getConfig().getString("Ender-Chest")));
					player.openInventory(player.getEnderChest());
				}
			} else if (args[0].equalsIgnoreCase("trashcan")) {
				if (player.hasPermission("sucmd.trashcan")) {
					// Three rows of nine gives 27 slots, with no holder attached.
					inv = Bukkit.createInventory(null, 3 * 9, "Trash Can");
					player.sendMessage(prefixM
							+ ChatColor.translateAlternateColorCodes('&',
									getConfig().getString("Trash-Can")));
					player.openInventory(inv);
				}
			}
		}
		return false;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		ItemStack item = player.getItemInHand();

		if (event.getAction() == Action.RIGHT_CLICK_AIR
				|| event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// Only sneaking right-clicks count, and the else-if chain acts on the first branch
			// whose permission and held item both match.
			if (player.isSneaking()) {
				if (player.hasPermission("su.craftingtable")
						&& item.getType() == Material.WORKBENCH) {
					player.sendMessage(prefixM
							+ ChatColor.translateAlternateColorCodes('&',
									getConfig().getString("Crafting-Table")));
					player.openWorkbench(null, isEnabled());

				} else if (player.hasPermission("su.trashcan")
						&& item.getType() == Material.CAULDRON_ITEM) {
					inv = Bukkit.createInventory(null, 3 * 9, "Trash Can");
					player.sendMessage(prefixM
							+ ChatColor.translateAlternateColorCodes('&',
									getConfig().getString("Trash-Can")));
					player.openInventory(inv);

				} else if (player.hasPermission("su.enderchest")
						&& item.getType() == Material.ENDER_CHEST) {
					player.sendMessage(prefixM
							+ ChatColor.translateAlternateColorCodes('&',
									getConfig().getString("Ender-Chest")));
					player.openInventory(player.getEnderChest());
				} else if (player.hasPermission("su.compass")
						&& item.getType() == Material.COMPASS) {
					Location loc = player.getLocation();
					int x = loc.getBlockX();
					int y = loc.getBlockY();
					int z = loc.getBlockZ();
					// Unlike the other messages this one has no prefix; block coordinates are
					// floored, so standing at x -3.2 reports X: -4.
					player.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', getConfig().getString("Compass"))
							+ "X: " + x + " Y: " + y + " Z: " + z);
				} else if (player.hasPermission("su.saturationaxe")
						&& item.getType().name().endsWith("AXE")) {
					// A food level of 20 is a full hunger bar, so nothing is added.
					if (player.getFoodLevel() == 20) {
						player.sendMessage(ChatColor
								.translateAlternateColorCodes(
										'&',
										getConfig().getString(
												"Saturation-Axe-Full")));

					} else if (player.getFoodLevel() != 20) {
						player.sendMessage(ChatColor
								.translateAlternateColorCodes(
										'&',
										getConfig().getString(
												"Saturation-Axe-Heal")));
						// Duration is one tick and amplifier 1, which is level II.
						player.addPotionEffect(new PotionEffect(
								PotionEffectType.SATURATION, 1, 1));

					}

				}
			}
		}
	}

}
