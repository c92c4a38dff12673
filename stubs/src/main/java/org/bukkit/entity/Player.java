// Stand-in for org.bukkit.entity.Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public final List<PotionEffect> effects = new ArrayList<>();
	public final Inventory enderChest = new Inventory(27, "Ender Chest");
	public ItemStack itemInHand = new ItemStack(Material.AIR, 1, (short) 0);
	public Location location = new Location(0, 0, 0);
	public Inventory openInventory;
	public boolean sneaking;
	public int foodLevel = 20;

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	/**
	 * Only listed names count, whereas Bukkit also applies permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/**
	 * Both arguments are ignored here. With force false, Bukkit opens nothing unless a workbench
	 * is at the location.
	 */
	public void openWorkbench(Location location, boolean force) {
		openInventory(new Inventory(9, "Crafting"));
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public Location getLocation() {
		return location;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
	}
}
