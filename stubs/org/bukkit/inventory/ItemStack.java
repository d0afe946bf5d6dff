// Stand-in for Bukkit's ItemStack; air (id 0) has no meta.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final int type;
	private final short data;
	private ItemMeta meta;

	/**
	 * The amount is dropped here; Bukkit's ItemStack keeps it.
	 */
	public ItemStack(int type, int amount) { this(type, amount, (short) 0); }
	public ItemStack(int type, int amount, short data) { this.type = type; this.data = data; meta = type == 0 ? null : new ItemMeta(); }
	public int getTypeId() { return type; }
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public String toString() { return type + ":" + data + " " + meta.getDisplayName() + " " + meta.getLore(); }
}
