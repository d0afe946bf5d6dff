// Stand-in for Bukkit's CommandSender; the console has every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	public final List<String> messages = new ArrayList<>();

	public boolean hasPermission(String permission) { return true; }
	public void sendMessage(String message) { messages.add(message); System.out.println(message); }
}
