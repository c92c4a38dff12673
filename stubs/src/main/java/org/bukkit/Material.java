// Stand-in for org.bukkit.Material.
package org.bukkit;

/**
 * Only a few materials here; Bukkit's Material has many more.
 */
public enum Material {
	AIR, STONE, WORKBENCH, CAULDRON_ITEM, ENDER_CHEST, COMPASS, WOOD_AXE, STONE_AXE, IRON_AXE, GOLD_AXE, DIAMOND_AXE
}
