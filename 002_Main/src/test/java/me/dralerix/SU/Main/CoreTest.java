/*
 * Tests Core against a small model of the Bukkit API. Each test installs a Server rooted at a
 * fresh temporary folder and enables a new Core. Commands go straight to onCommand and events go
 * through the server's PluginManager. The tests then check the Player's recorded messages, open
 * inventory and potion effects.
 */
package me.dralerix.SU.Main;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Player player = new Player();
	Core core;

	@Before
	public void enable() {
		// The server is set before enabling, because enabling writes config.yml under this
		// server's plugins folder.
		Bukkit.setServer(new Server(folder.getRoot()));
		core = new Core();
		core.setEnabled(true);
	}

	void su(String... args) {
		// Each command is expected to return false, whether or not it succeeded.
		assertFalse(core.onCommand(player, new Command("SU"), "su", args));
	}

	void use(Material material, Action action) throws Exception {
		player.itemInHand = new ItemStack(material, 1, (short) 0);
		Bukkit.getServer().getPluginManager().callEvent(new PlayerInteractEvent(player, action));
	}

	void expect(String message, String title) {
		// Checks the newest message in full, plus the title of the inventory still open, which
		// stays unchanged after actions that open nothing.
		assertEquals(message, player.messages.get(player.messages.size() - 1));
		assertEquals(title, player.openInventory.getTitle());
	}

	@Test
	public void enableWritesDefaultConfig() {
		assertTrue(folder.getRoot().toPath().resolve("SurvivalUtilities/config.yml").toFile().isFile());
	}

	@Test
	public void usageHelpPermsAndConsole() {
		// The console is a plain CommandSender, not a Player, so onCommand must handle it and
		// return false without throwing.
		assertFalse(core.onCommand(Bukkit.getServer().getConsoleSender(), new Command("SU"), "su", new String[0]));
		su();
		su("help");
		su("PERMS");
		// These indices depend on the exact number of lines each reply sends, and index 0 is the
		// usage error for no arguments.
		assertEquals("§cIncorrect Command Usage! /SU <arg>", player.messages.get(0));
		assertEquals("§bCreated By: §7blockcrafter", player.messages.get(6));
		assertEquals("§b/SU Trash-Can: §7sucmd.trashcan", player.messages.get(12));
	}

	@Test
	public void commandsNeedPermission() {
		for (String command : new String[] { "workbench", "enderchest", "trashcan" }) {
			su(command);
		}
		assertNull(player.openInventory);
		player.permissions.addAll(Arrays.asList("sucmd.craftingtable", "sucmd.enderchest", "sucmd.trashcan"));
		su("workbench");
		expect("§b[SU] §aCrafting table", "Crafting");
		su("enderchest");
		expect("§b[SU] §aEnder chest", "Ender Chest");
		su("trashcan");
		expect("§b[SU] §aTrash can", "Trash Can");
		assertEquals(27, player.openInventory.getSize());
	}

	@Test
	public void sneakRightClickUsesItemsWithPermission() throws Exception {
		player.sneaking = true;
		// Without permissions, no material may send anything, as the zero message count below
		// confirms.
		for (Material material : Material.values()) {
			use(material, RIGHT_CLICK_AIR);
		}
		player.permissions.addAll(Arrays.asList("su.craftingtable", "su.trashcan", "su.enderchest", "su.compass", "su.saturationaxe"));
		use(COMPASS, LEFT_CLICK_AIR);
		player.sneaking = false;
		use(COMPASS, RIGHT_CLICK_AIR);
		assertEquals(0, player.messages.size());
		player.sneaking = true;
		use(WORKBENCH, RIGHT_CLICK_AIR);
		expect("§b[SU] §aCrafting table", "Crafting");
		use(CAULDRON_ITEM, RIGHT_CLICK_BLOCK);
		expect("§b[SU] §aTrash can", "Trash Can");
		// An item left in the open trash can must be gone once the trash can is opened again.
		player.openInventory.setItem(0, player.itemInHand);
		use(CAULDRON_ITEM, RIGHT_CLICK_BLOCK);
		assertNull(player.openInventory.getItem(0));
		use(ENDER_CHEST, RIGHT_CLICK_AIR);
		expect("§b[SU] §aEnder chest", "Ender Chest");
		// Coordinates are floored: 10.7 gives 10 and -3.2 gives -4.
		player.location = new Location(10.7, 64, -3.2);
		use(COMPASS, RIGHT_CLICK_AIR);
		expect("§aYou are at X: 10 Y: 64 Z: -4", "Ender Chest");
		// At the default food level of 20, the axe only answers Not hungry. At 19, it feeds and
		// adds one effect.
		use(IRON_AXE, RIGHT_CLICK_AIR);
		expect("§cNot hungry", "Ender Chest");
		assertEquals(0, player.effects.size());
		player.foodLevel = 19;
		use(IRON_AXE, RIGHT_CLICK_AIR);
		expect("§aFed", "Ender Chest");
		assertEquals(1, player.effects.size());
	}
}
