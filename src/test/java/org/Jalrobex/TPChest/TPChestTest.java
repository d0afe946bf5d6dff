/*
 * Drives the TPChest plug-in end to end through the server stub. Each test builds a server over a
 * fresh folder, replays console-style lines, and checks config text, sign lines, menus, click
 * cancellation and teleports. start can write CONFIG first so that onEnable reads it. It always
 * leaves a chest at 0 64 0, with Steve's converted sign at 0 64 1 facing north onto it.
 */
package org.Jalrobex.TPChest;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class TPChestTest {
	static final String CONFIG = "AmountOfItems: 1\nInventoryName: '&6Warps'\nInventorySize: 18\nItemID1: '35:14'\nItemName1: '[sun]Red'\n"
			+ "ItemLore1: '&bGo'\nItemCoordinate1: 12\nItemTPX1: 5\nItemTPY1: 70\nItemTPZ1: -3\n";
	/**
	 * nanoTime gives each test instance its own folder, so no config survives into another test.
	 */
	File folder = new File("target/tpchest" + System.nanoTime()), config = new File(folder, "plugins/TPChest/config.yml");
	Bukkit server;
	Player steve;

	// Steve makes a TPChest sign on a chest; Alex has no permission.
	void start(boolean edited) throws Exception {
		if (edited) edit();
		server = new Bukkit(folder);
		run("setblock 0 64 0 chest", "join Steve TPChest.Sign.Create", "join Alex", "sign Steve 0 64 1 north [TPChest]");
		steve = server.getPlayer("Steve");
	}

	void edit() throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), CONFIG.getBytes("UTF-8"));
	}

	String read() throws Exception {
		return new String(Files.readAllBytes(config.toPath()), "UTF-8");
	}

	void run(String... lines) {
		for (String line : lines) server.run(line);
	}

	@Test
	public void firstStartWritesDefaultsAndLaterStartsKeepEdits() throws Exception {
		start(false);
		// A first start must save the plug-in's defaults as ten lines, with the size stored as the
		// string '9'.
		assertEquals(10, read().split("\n").length);
		assertTrue(read().contains("InventorySize: '9'"));
		start(true);
		// Restarting over the edited file must leave it byte for byte as written.
		assertEquals(CONFIG, read());
	}

	@Test
	public void signOnAChestConvertsOnlyForAPermittedPlayer() throws Exception {
		start(false);
		// Alex lacks the permission, and 5 64 5 faces north onto 5 64 4, which is air, so both
		// signs keep [TPChest].
		run("sign Alex 0 64 -1 south [TPChest]", "sign Steve 5 64 5 north [TPChest]");
		assertArrayEquals(new String[] {"§a§lClick this", "§4§lSign to", "§9§lOpen", "§b§lTP Chest"}, server.getBlock(0, 64, 1).getState().getLines());
		assertEquals("[TPChest]", server.getBlock(0, 64, -1).getState().getLine(0));
		assertEquals("[TPChest]", server.getBlock(5, 64, 5).getState().getLine(0));
	}

	@Test
	public void rightClickOnATPChestSignOpensTheParsedMenu() throws Exception {
		start(true);
		// The sign at 1 64 0 faces west onto the chest but reads Hi, so right-clicking it opens
		// nothing.
		run("sign Steve 1 64 0 west Hi", "rightclick Steve 1 64 0");
		assertNull(steve.getOpenInventory());
		run("rightclick Steve 0 64 1");
		Inventory menu = steve.getOpenInventory();
		assertEquals("§6Warps", menu.getName());
		assertEquals(18, menu.getSize());
		assertEquals("35:14 §r☀Red [§bGo]", menu.getItem(12).toString());
	}

	@Test
	public void clickWithAnEmptyCursorTeleportsAndMenuItemsStay() throws Exception {
		start(true);
		run("rightclick Steve 0 64 1");
		assertFalse(server.run("click Steve 20").isCancelled());
		assertTrue(server.run("shiftclick Steve 20").isCancelled());
		// Holding item 5 on the cursor cancels without teleporting; only the empty-cursor click
		// that follows moves Steve to ItemTPX1, Y1 and Z1, which are 5 70 -3.
		assertTrue(server.run("click Steve 12 5").isCancelled());
		assertArrayEquals(new double[] {0, 64, 0}, steve.location, 0);
		assertTrue(server.run("click Steve 12").isCancelled());
		assertArrayEquals(new double[] {5, 70, -3}, steve.location, 0);
	}

	@Test
	public void reloadReadsTheEditedConfigOnlyForPermittedSenders() throws Exception {
		start(false);
		edit();
		// Writing the file after start changes nothing until a reload, and Alex lacks
		// TPChest.reload.
		run("join Op TPChest.reload", "as Alex tpchestreload", "rightclick Steve 0 64 1");
		assertTrue(server.getPlayer("Alex").messages.get(0).endsWith("You Don't have Permission to do this"));
		assertEquals("§rInventory", steve.getOpenInventory().getName());
		run("as Op TPChestReload", "rightclick Steve 0 64 1");
		assertEquals("§6Warps", steve.getOpenInventory().getName());
	}
}
