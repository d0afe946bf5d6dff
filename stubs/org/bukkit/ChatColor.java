// Stand-in for Bukkit's ChatColor: each prints as § and its code.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), DARK_RED('4'), BLUE('9'), AQUA('b'), RED('c'), BOLD('l');

	private final char code;

	ChatColor(char code) { this.code = code; }
	public String toString() { return "§" + code; }
}
