// Stand-in for Bukkit and the Minecraft server, which loads the plug-in and runs console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Bukkit server;
	private final List<Listener> listeners = new ArrayList<>();
	private final CommandSender console = new CommandSender();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Block> blocks = new HashMap<>();
	private final Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;

	public Bukkit(File folder) throws ReflectiveOperationException {
		server = this;
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(new File("."));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop");) server.run(line);
		server.plugin.onDisable();
	}

	public static Bukkit getServer() { return server; }
	public static CommandSender getConsoleSender() { return server.console; }
	public Player getPlayer(String name) { return players.get(name); }
	public Block getBlock(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(x, y, z)); }
	/**
	 * The owner is ignored and the size goes unchecked here, while Bukkit requires a multiple of
	 * 9.
	 */
	public Inventory createInventory(Player owner, int size, String title) { return new Inventory(title, size); }
	public Bukkit getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers match only by exact event class and run in reflection order; Bukkit's
				// EventPriority ordering is not applied.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) try {
					method.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Only tp is built in here; other commands reach the plug-in only when plugin.yml lists them,
	 * with none of Bukkit's permission or usage checks.
	 */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] w = line.trim().split(" +");
		if (w[0].equalsIgnoreCase("tp")) {
			double x = Double.parseDouble(w[2]), y = Double.parseDouble(w[3]), z = Double.parseDouble(w[4]);
			server.players.get(w[1]).location = new double[] {x, y, z};
			System.out.println("Teleported " + w[1] + " to " + x + ", " + y + ", " + z);
			return true;
		}
		for (Object name : ((Map<?, ?>) server.description.computeIfAbsent("commands", k -> new HashMap<>())).keySet()) {
			if (w[0].equalsIgnoreCase((String) name)) return server.plugin.onCommand(sender, new Command((String) name), w[0], Arrays.copyOfRange(w, 1, w.length));
		}
		System.out.println("Unknown command: " + w[0]);
		return false;
	}

	private Block block(String[] w, int i) {
		return getBlock(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
	}

	public InventoryClickEvent run(String line) {
		String[] w = line.trim().split(" +");
		Player player = players.get(w.length > 1 ? w[1] : "");
		switch (w[0]) {
		case "join":
			players.put(w[1], new Player(w[1], Arrays.asList(w).subList(2, w.length)));
			break;
		case "setblock":
			block(w, 1).setType(Material.valueOf(w[4].toUpperCase()), null);
			break;
		case "sign":
			Sign sign = new Sign(BlockFace.valueOf(w[5].toUpperCase()));
			block(w, 2).setType(Material.WALL_SIGN, sign);
			System.arraycopy(w, 6, sign.getLines(), 0, Math.min(4, w.length - 6));
			callEvent(new SignChangeEvent(block(w, 2), player, sign.getLines()));
			System.out.println("Sign: " + String.join(" | ", sign.getLines()));
			break;
		case "rightclick":
			player.openInventory(null);
			callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(w, 2)));
			Inventory window = player.getOpenInventory();
			if (window != null) System.out.println("Window " + window.getName());
			for (int i = 0; window != null && i < window.getSize(); i++) {
				if (window.getItem(i) != null) System.out.println(" slot " + i + ": " + window.getItem(i));
			}
			break;
		case "shiftclick":
		case "click":
			InventoryClickEvent click = new InventoryClickEvent(player, Integer.parseInt(w[2]), new ItemStack(w.length > 3 ? Integer.parseInt(w[3]) : 0, 1), w[0].length() > 5);
			callEvent(click);
			System.out.println("Cancelled: " + click.isCancelled());
			return click;
		case "as":
			dispatchCommand(player, line.trim().split(" +", 3)[2]);
			break;
		default:
			dispatchCommand(console, line);
		}
		return null;
	}
}
