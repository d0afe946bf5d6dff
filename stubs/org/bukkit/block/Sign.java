// Stand-in for Bukkit's Sign block state: the live sign, and its own block data.
package org.bukkit.block;

public class Sign extends org.bukkit.material.Sign {
	private final String[] lines = {"", "", "", ""};

	public Sign(BlockFace attached) { super(attached); }
	public String getLine(int i) { return lines[i]; }
	public String[] getLines() { return lines; }
	public Sign getData() { return this; }
	public void update() {}
}
