// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private final String name;
	private final List<String> permissions;
	public double[] location = {0, 64, 0};
	private Inventory window;

	public Player(String name, List<String> permissions) { this.name = name; this.permissions = permissions; }
	public String getName() { return name; }
	/**
	 * Ops and plugin.yml permission defaults count in Bukkit, but not here.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { messages.add(message); System.out.println("to " + name + ": " + message); }
	public Inventory getOpenInventory() { return window; }
	public void openInventory(Inventory window) { this.window = window; }
}
