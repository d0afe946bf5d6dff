// Stand-in for Bukkit's Sign block state: its four lines; it is its own block data.
package org.bukkit.block;

public class Sign extends org.bukkit.material.Sign {
	private final String[] lines = {"", "", "", ""};

	public Sign(BlockFace attached) { super(attached); }
	public String getLine(int i) { return lines[i]; }
	public String[] getLines() { return lines; }
	public Sign getData() { return this; }
	// The state is the live sign, so there is nothing to write back.
	public boolean update() { return true; }
}
