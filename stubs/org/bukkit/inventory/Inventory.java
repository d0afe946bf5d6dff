// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

public class Inventory {
	private final String name;
	private final ItemStack[] slots;

	public Inventory(String name, int size) { this.name = name; slots = new ItemStack[size]; }
	public String getName() { return name; }
	public int getSize() { return slots.length; }
	public ItemStack getItem(int slot) { return slots[slot]; }
	/**
	 * Stores the given item itself, while Bukkit stores a copy.
	 */
	public void setItem(int slot, ItemStack item) { slots[slot] = item; }
}
