/*
 * Bukkit plugin that adds survival shortcuts. The /SU command prints help or permission lists.
 * With the matching permission, it opens a crafting grid, the player's ender chest, an empty trash
 * inventory or a read-only information inventory. Sneak-right-clicking while holding a crafting
 * table, cauldron, ender chest, compass or axe-named tool opens the same views, prints block
 * coordinates or grants saturation. Player messages take their text from the plugin config behind
 * a shared prefix, and the static core reference set in onEnable must exist before ItemFactory
 * reads config through it.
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
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Core extends JavaPlugin implements Listener {
	/**
	 * Static handle to the running plugin, assigned in onEnable and used by ItemFactory to reach
	 * the config.
	 */
	public static Core core;
	
	/**
	 * Plain prefix used only for console messages.
	 */
	String prefixC = "{ Survival Utils } ";
	/**
	 * Read once when the plugin object is constructed, with & colour codes converted and a space
	 * appended, so later edits to Prefix are not seen by this field.
	 */
	String prefixM = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix") + " ");
	/**
	 * Holds the most recently opened trash inventory; each open replaces it with a fresh empty
	 * one.
	 */
	Inventory inv;
	/**
	 * One nine-slot inventory shared by every player who runs /SU info; clicks on it are cancelled
	 * in onInventoryClick.
	 */
	Inventory information = Bukkit.createInventory(null, 9, "Information");
	
	@Override
	public void onEnable() {
		core = this;
		getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getConsoleSender().sendMessage(prefixC + "Enabling Survival Utils Re-Mastered");
		Bukkit.getServer().getConsoleSender().sendMessage(prefixC + "Made By samplemaker");
		// Merges default values from the bundled config into the loaded one and writes it back,
		// filling keys missing from config.yml.
		getConfig().options().copyDefaults(true);
		saveConfig();
		}
	
	@Override
	public void onDisable() {
		getServer().getConsoleSender().sendMessage(prefixC + "Disabling Survival Utilities");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player = (Player) sender;
		// Subcommands match case-insensitively, so /SU TrashCan and /su trashcan behave alike;
		// without the needed permission a subcommand does nothing and sends no message.
		if(cmd.getName().equalsIgnoreCase("SU")) {
			if(args.length < 1) {
				player.sendMessage("§cIncorrect Command Usage! /SU <arg>");
			} else if(args[0].equalsIgnoreCase("help")) {
				player.sendMessage("§b§m==============§7§l[§c§lSurvival Utilities§7§l]§b§m==============");
				player.sendMessage("§b/SU Perms: §7Shows The Plugin Perms");
				player.sendMessage("§b/SU Workbench: §7Opens CraftingTable");
				player.sendMessage("§b/SU EnderChest: §7Opens EnderChest");
				player.sendMessage("§b/SU TrashCan: §7Opens TrashCan");
				player.sendMessage("§b/SU Info: §7Opens Information GUI");
				player.sendMessage("§bCreated By: §7samplemaker");
				player.sendMessage("§b§m==============================================");
			} else if(args[0].equalsIgnoreCase("perms")){
				player.sendMessage("§b§m==============§7§l[§c§lSurvival Utilities§7§l]§b§m==============");
				player.sendMessage("§3§lCommand Perms");
				player.sendMessage("§b/SU Workbench: §7sucmd.craftingtable");
				player.sendMessage("§b/SU EnderChest: §7sucmd.enderchest");
				player.sendMessage("§b/SU TrashCan: §7sucmd.trashcan");
				player.sendMessage("§b/SU Info: §7su.info");
				player.sendMessage("");
				player.sendMessage("§3§lItem Perms");
				player.sendMessage("§bWorkbench: §7su.craftingtable");
				player.sendMessage("§bEnder-Chest: §7su.enderchest");
				player.sendMessage("§bTrash-Can: §7su.trashcan");
				player.sendMessage("§bSaturation-Axe: §7su.saturationaxe");
				player.sendMessage("§bCompass: §7su.compass");
				player.sendMessage("§b§m==============================================");
			} else if(args[0].equalsIgnoreCase("workbench")) {
				if(player.hasPermission("sucmd.craftingtable")) {
					player.sendMessage(prefixM + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Crafting-Table.Message")));
					// A null location with force set to isEnabled(), which is true while the
					// plugin runs, opens a crafting grid without a real table block.
					player.openWorkbench(null, isEnabled());
				}
			}
			else if(args[0].equalsIgnoreCase("enderchest")) {
				if(player.hasPermission("sucmd.enderchest")) {
					player.sendMessage(prefixM + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Ender-Chest.Message")));
					player.openInventory(player.getEnderChest());
				}
			} else if(args[0].equalsIgnoreCase("trashcan")) {
				if(player.hasPermission("sucmd.trashcan")) {
					// A new 27-slot inventory per use, referenced only by inv, so no reference to
					// an earlier trash inventory's contents remains here once it is replaced.
					inv = Bukkit.createInventory(null, 27, "Trash Can");
					player.sendMessage(prefixM + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Trash-Can.Message")));
					player.openInventory(inv);
				}
			} else if(args[0].equalsIgnoreCase("info")) {
				if(player.hasPermission("su.info")) {
					// Slots 2 to 6 of the nine hold the five centred items; they are rebuilt from
					// config on each call, so edits to those sections show on the next open.
					information.setItem(2, ItemFactory.createItem("Crafting-Table"));
					information.setItem(3, ItemFactory.createItem("Ender-Chest"));
					information.setItem(4, ItemFactory.createItem("Trash-Can"));
					information.setItem(5, ItemFactory.createItem("Compass"));
					information.setItem(6, ItemFactory.createItem("Saturation-Axe"));
					player.openInventory(information);
				}
			}
		}
		
		return false;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		ItemStack item = player.getItemInHand();
		// Only right clicks count, in air or on a block, and only while sneaking; the held item
		// then selects the first matching branch in order.
		if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(player.isSneaking()) {
				// Permission and held type are tested together, so lacking one permission lets
				// evaluation fall through to later branches, though a held item matches at most
				// one type.
				if(player.hasPermission("su.craftingtable") && item.getType() == Material.WORKBENCH) {
					player.sendMessage(prefixM + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Crafting-Table.Message")));
					player.openWorkbench(null, isEnabled());
				} else if(player.hasPermission("su.trashcan") && item.getType() == Material.CAULDRON_ITEM) {
					inv = Bukkit.createInventory(null, 27, "Trash Can");
					player.sendMessage(prefixM + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Trash-Can.Message")));
					player.openInventory(inv);
				} else if(player.hasPermission("su.enderchest") && item.getType() == Material.ENDER_CHEST) {
					player.sendMessage(prefixM + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Ender-Chest.Message")));
					player.openInventory(player.getEnderChest());
				} else if(player.hasPermission("su.compass") && item.getType() == Material.COMPASS) {
					Location loc = player.getLocation();
					// Block coordinates are floored positions, e.g. standing at x = -3.4 reports
					// X: -4.
					int x = loc.getBlockX();
					int y = loc.getBlockY();
					int z = loc.getBlockZ();
					player.sendMessage(prefixM + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Compass.Message")) + "X: " + x + " Y: " + y + " Z: " + z);
				} else if(player.hasPermission("su.saturationaxe") && item.getType().name().endsWith("AXE")) {
					// 20 is a full hunger bar; at full food only the message is sent.
					if(player.getFoodLevel() == 20) {
						player.sendMessage(prefixM + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Saturation-Axe.Message-Full")));
					} else if(player.getFoodLevel() != 20) {
						player.sendMessage(prefixM + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Saturation-Axe.Message-Heal")));
						// Saturation lasting one tick at amplifier 1, i.e. level II.
						player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 1, 1));
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
	 // getInventory returns the view's top inventory, so every click while the information GUI is
	 // open, including in the player's own slots, is cancelled, keeping its items from being
	 // taken.
	 if(e.getInventory().equals(information)){
		 e.setCancelled(true);
	 }
	}
}
