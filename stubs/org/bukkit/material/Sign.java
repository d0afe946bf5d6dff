// Stand-in for Bukkit's Sign block data.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public class Sign {
	private final BlockFace attached;

	public Sign(BlockFace attached) { this.attached = attached; }
	public BlockFace getAttachedFace() { return attached; }
}
