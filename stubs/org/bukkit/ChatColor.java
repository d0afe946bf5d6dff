// Stand-in for Bukkit's ChatColor: each prints as § and its code.
package org.bukkit;

public enum ChatColor {
	GREEN, DARK_RED, BLUE, AQUA, RED, BOLD;

	public String toString() { return "§" + "a49bcl".charAt(ordinal()); }
}
