/*
 * Builds a display item from the config section at the given path, e.g. "Compass" reads
 * Compass.Material, Compass.Name and Compass.Lore; it needs Core.core set.
 */
package me.dralerix.SU.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemFactory {
	 public static ItemStack createItem(String cnfgPath) {
		    // Throws if the configured name is not an exact Material constant or the key is
		    // missing.
		    Material material = Material.valueOf(Core.core.getConfig().getString(cnfgPath + ".Material"));
		    ItemStack item = new ItemStack(material, 1, (short) 0);
		    ItemMeta meta = item.getItemMeta();
		    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Core.core.getConfig().getString(cnfgPath + ".Name")));
		    List<String> lore = new ArrayList<String>();
		    // A missing Lore key yields an empty list, giving no lore lines.
		    for (String s : Core.core.getConfig().getStringList(cnfgPath + ".Lore")) {
		      lore.add(ChatColor.translateAlternateColorCodes('&', s));
		    }
		    meta.setLore(lore);
		    item.setItemMeta(meta);
		    return item;
		  }
	  }
