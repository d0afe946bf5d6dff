// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Block {
	private final int x, y, z;
	private Material type = Material.AIR;
	private Sign state;

	public Block(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public Material getType() { return type; }
	/**
	 * Gives the live sign, not a snapshot as Bukkit does.
	 */
	public Sign getState() { return state; }
	public void setType(Material type, Sign state) { this.type = type; this.state = state; }
	public Block getRelative(BlockFace face) { return Bukkit.getServer().getBlock(x + face.modX, y, z + face.modZ); }
}
