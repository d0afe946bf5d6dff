// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Player player;
	private final int rawSlot;
	private final ItemStack cursor;
	private final boolean shift;
	private boolean cancelled;

	public InventoryClickEvent(Player player, int rawSlot, ItemStack cursor, boolean shift) { this.player = player; this.rawSlot = rawSlot; this.cursor = cursor; this.shift = shift; }
	public Player getWhoClicked() { return player; }
	public Inventory getInventory() { return player.getOpenInventory(); }
	public int getRawSlot() { return rawSlot; }
	/**
	 * Raw slots past the menu give null here; Bukkit returns the item from the player's own
	 * inventory below.
	 */
	public ItemStack getCurrentItem() { return rawSlot < getInventory().getSize() ? getInventory().getItem(rawSlot) : null; }
	public ItemStack getCursor() { return cursor; }
	public boolean isShiftClick() { return shift; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
