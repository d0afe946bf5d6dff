// Stand-in for Bukkit's Sign block data: the face a wall sign hangs on.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public class Sign {
	private final BlockFace attached;

	public Sign(BlockFace attached) { this.attached = attached; }
	public BlockFace getAttachedFace() { return attached; }
}
