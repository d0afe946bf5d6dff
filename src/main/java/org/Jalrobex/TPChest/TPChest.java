/*
 * A Bukkit plugin that turns a "[TPChest]" sign placed on a chest into a teleport menu. Placing
 * the sign rewrites its four lines into a fixed colored marker. Right-clicking a sign that carries
 * exactly that marker builds an inventory from numbered config entries and opens it. Clicking a
 * menu item whose display name matches a configured ItemName makes the console run tp to that
 * entry's coordinates. Every handler reads the config when it runs, parsing numbers from strings,
 * and matches names only through parseSymbols output.
 */
package org.Jalrobex.TPChest;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Sign;
import org.bukkit.plugin.java.JavaPlugin;

public class TPChest extends JavaPlugin implements Listener {


	/**
	 * Holds the most recently built menu item; onPlayerInteract overwrites it for each configured
	 * entry.
	 */
	ItemStack item;


	public void onEnable(){
		File file = new File(getDataFolder() + File.separator
				+ "config.yml");
			// Defaults are written only when config.yml is absent, so an existing file is left as
			// it is. Numbers are stored as strings and later parsed with Integer.parseInt.
			if (!file.exists()) {
				getLogger().info("Generating config.yml...");

				getConfig().addDefault("AmountOfItems", "1");
				getConfig().addDefault("ItemID1", "1");
				getConfig().addDefault("InventoryName", "Inventory");
				getConfig().addDefault("ItemName1", "[house]&1Spawn");
				getConfig().addDefault("ItemLore1", "&0[arrow] &bTeleport to Spawn");
				getConfig().addDefault("ItemCoordinate1", "0");
				getConfig().addDefault("ItemTPX1", "0");
				getConfig().addDefault("ItemTPY1", "0");
				getConfig().addDefault("ItemTPZ1", "0");
				
				getConfig().addDefault("InventorySize", "9");
				// Without copyDefaults(true), saveConfig would not write the added defaults into
				// the file.
				getConfig().options().copyDefaults(true);
				saveConfig();
				
			}
			

		System.out.println("[TPChest] is now Enabled!");
		// Registering this object is what makes the three @EventHandler methods receive events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
	}
	public void onDisable(){
		System.out.println("[TPChest] is now Disabled!");
	}
	
	@EventHandler
	public void inventoryclick(InventoryClickEvent e) {//when the player in a chest
		try{
		// The menu is recognized only by its title, compared case-insensitively, so any inventory
		// with that name gets this handling.
		if (e.getInventory().getName().equalsIgnoreCase(
						parseSymbols(getConfig().getString("InventoryName")))) {//if the inventory is TPChest Inventory
			// Shift-clicks are cancelled anywhere in the view, including the player's own slots.
			if (e.isShiftClick()) {//or an item moves into the menu and is lost
				e.setCancelled(true);
			}
			// Raw slots below InventorySize belong to the menu; with size 9 that is slots 0 to 8.
			// Higher raw slots are the player's inventory, and -999 (outside the window) is
			// excluded.
			if (e.getRawSlot() < Integer.parseInt(getConfig().getString("InventorySize")) && e.getRawSlot() > -1) {
																											//and the click is inside the TPChest slots
				ItemStack itemclicked = e.getCurrentItem();
				ItemStack cursor = e.getCursor();
				e.setCancelled(true);
				// Type id 0 is air, so teleporting happens only when nothing is held on the
				// cursor.
				if (cursor.getTypeId() == 0) {//and the cursor is empty
					for (int i = 1; i <= Integer.parseInt(getConfig().getString(
							"AmountOfItems")); i++) {//for each configured item
						// An empty slot or an item with no display name throws
						// NullPointerException, which the catch swallows, leaving the click
						// cancelled. The loop does not stop at a match, so entries sharing a name
						// each dispatch a tp.
						if (itemclicked.getItemMeta().getDisplayName()
								.equals(parseSymbols(getConfig().getString(
										"ItemName" + i)))) {//and the item match the itemname
							// The coordinates are pasted as raw config strings, for example X=0,
							// Y=64, Z=0 gives "tp <player> 0 64 0".
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(),"tp "
									+ e.getWhoClicked().getName()
									+ " "
									+ getConfig().getString("ItemTPX" + i)
									+ " "
									+ getConfig().getString("ItemTPY" + i)
									+ " "
									+ getConfig().getString("ItemTPZ" + i));//tp the Player to the location
						}
					}
				}
			}
		}
		}catch(NullPointerException ex){
			
		}
	}
	@EventHandler //[TPChest] SIGN
	public void onSignPlace(SignChangeEvent e){
		Player p = e.getPlayer();
		 // The sign's material data gives the face it hangs from, and the block on that face must
		 // be a chest.
		 Sign sign = (Sign) e.getBlock().getState().getData();
		    Block attached = e.getBlock().getRelative(
		        sign.getAttachedFace());
		    if (attached.getType() == Material.CHEST) {
		    	if(e.getLine(0).equalsIgnoreCase("[TPChest]")){
		    		// All three permission branches write identical lines, so holding any one of
		    		// these permissions is enough. Without any of them, the sign keeps its typed
		    		// text.
		    		if(p.hasPermission("TPChest.Sign.Create")){
			    		// onPlayerInteract compares against these exact strings, so any change
			    		// here must be mirrored there.
			    		e.setLine(0, ChatColor.GREEN.toString()+ChatColor.BOLD.toString()+"Click this");
			        	e.setLine(1, ChatColor.DARK_RED+ChatColor.BOLD.toString()+ "Sign to");
			        	e.setLine(2, ChatColor.BLUE+ChatColor.BOLD.toString()+ "Open");
			        	e.setLine(3, ChatColor.AQUA+ChatColor.BOLD.toString()+ "TP Chest");
			        	e.getBlock().getState().update();
			    	}else if(p.hasPermission("TPChest.Sign.*")){
			    		e.setLine(0, ChatColor.GREEN.toString()+ChatColor.BOLD.toString()+"Click this");
			        	e.setLine(1, ChatColor.DARK_RED+ChatColor.BOLD.toString()+ "Sign to");
			        	e.setLine(2, ChatColor.BLUE+ChatColor.BOLD.toString()+ "Open");
			        	e.setLine(3, ChatColor.AQUA+ChatColor.BOLD.toString()+ "TP Chest");
			        	e.getBlock().getState().update();
			    	}else if(p.hasPermission("TPChest.*")){
			    		e.setLine(0, ChatColor.GREEN.toString()+ChatColor.BOLD.toString()+"Click this");
			        	e.setLine(1, ChatColor.DARK_RED+ChatColor.BOLD.toString()+ "Sign to");
			        	e.setLine(2, ChatColor.BLUE+ChatColor.BOLD.toString()+ "Open");
			        	e.setLine(3, ChatColor.AQUA+ChatColor.BOLD.toString()+ "TP Chest");
			        	e.getBlock().getState().update();
			    	} 
		    	}
		    	}
	}


	
	public String parseSymbols(String s){
		// Replacements run in order after "&" becomes the color prefix. For example,
		// "[house]&1Spawn" becomes "⌂§1Spawn" and then "§r⌂§1Spawn".
		s = s.replace("&", "§");
		s = s.replace("<3", "❤");
		s = s.replace("[*]", "★");
		s = s.replace("[*^]", "✹");
		s = s.replace("[o]", "●");
		s = s.replace("[/]", "✔");
		s = s.replace("[V]", "♦"); //looks like a V
		s = s.replace("[+]", "✦");
		
		//symbols
		s = s.replace("[comet]", "☄");
		s = s.replace("[smile]", "☺");
		s = s.replace("[radiation]", "☢");
		s = s.replace("[snowgolem]", "☃");
		s = s.replace("[danger]", "☠");
		s = s.replace("[house]", "⌂");
		s = s.replace("[arrow]", "→");
		s = s.replace("[mail]", "✉");
		s = s.replace("[hand]", "☞");
		s = s.replace("[hand2]", "☛");
		s = s.replace("[snowflake]", "❄");
		s = s.replace("[cloud]", "☁");
		s = s.replace("[sun]", "☀");
		s = s.replace("[plane]", "✈");
		s = s.replace("[phone]", "✆");
		s = s.replace("[block]", "❒");
		s = s.replace("[euro]", "€");
		s = s.replace("[micro]", "µ");
		
		s = s.replace("[degree]", "°");
		s = s.replace("[cent]", "￠");
		
		// The reset prefix is added only when the text does not already open with a color code.
		// Building and matching both go through this method, so names stay comparable.
		if(!s.startsWith("§")){
			s = "§r"+s;
		}
		return s;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		// Only right-clicks on blocks whose state is a sign go further.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof org.bukkit.block.Sign){
			org.bukkit.block.Sign s = (org.bukkit.block.Sign) e.getClickedBlock().getState();
			if(!s.getLine(0).equalsIgnoreCase(ChatColor.GREEN.toString()+ChatColor.BOLD.toString()+"Click this"))return;
			if(!s.getLine(1).equalsIgnoreCase(ChatColor.DARK_RED.toString()+ChatColor.BOLD.toString()+"Sign to"))return;
			if(!s.getLine(2).equalsIgnoreCase(ChatColor.BLUE.toString()+ChatColor.BOLD.toString()+"Open"))return;
			if(!s.getLine(3).equalsIgnoreCase(ChatColor.AQUA.toString()+ChatColor.BOLD.toString()+"TP Chest"))return;
			 Player player = e.getPlayer();
			
	    	
	    	Inventory inv1 = Bukkit.getServer().createInventory(player, Integer.parseInt(getConfig().getString("InventorySize"))
	    			, parseSymbols(getConfig().getString("InventoryName")));
			int i;
			for(i = 1;i<=Integer.parseInt(getConfig().getString("AmountOfItems")); i++){
				// An ItemID of the form "id:data", such as "5:2", sets a data value. Otherwise
				// only the id is used, and the amount is always 1.
				if(getConfig().getString("ItemID"+i).contains(":")){
					String[] parts = getConfig().getString("ItemID"+i).split(":");
					item = new ItemStack(Integer.parseInt(parts[0]),1,(byte)Integer.parseInt(parts[1]));
				} else {
				item = new ItemStack(Integer.parseInt(getConfig().getString("ItemID"+i)), 1);
				}
				
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(parseSymbols(getConfig().getString("ItemName"+i)));
				meta.setLore(Arrays.asList(parseSymbols(getConfig().getString("ItemLore"+i))));
				item.setItemMeta(meta);
				// ItemCoordinate is a zero-based slot index; an entry with a repeated slot
				// replaces the earlier item.
				inv1.setItem(Integer.parseInt(getConfig().getString("ItemCoordinate"+i)), item);
			}
			// When the loop finishes normally, i-1 equals the count, so AmountOfItems 0 opens an
			// empty menu. A negative count leaves i at 1, and nothing opens.
			if((i-1) == Integer.parseInt(getConfig().getString("AmountOfItems"))){
				player.openInventory(inv1);
			}
				
	    	
		}	
		
	}
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("TPChestReload")) {
			if(sender.hasPermission("TPChest.reload")){
				sender.sendMessage(ChatColor.AQUA + "[TPChest] " + ChatColor.RED+ "Reloading Config...");
				// reloadConfig rereads the file, and the handlers pick up the new values on their
				// next event.
				reloadConfig();
				sender.sendMessage(ChatColor.AQUA + "[TPChest] " + ChatColor.GREEN+ "Config Reloaded");
			
			} else if (sender.hasPermission("TPChest.*")) {
				sender.sendMessage(ChatColor.AQUA + "[TPChest] " + ChatColor.RED+ "Reloading Config...");
				reloadConfig();
				sender.sendMessage(ChatColor.AQUA + "[TPChest] " + ChatColor.GREEN+ "Config Reloaded");
			
			}else{
				sender.sendMessage(ChatColor.AQUA + "[TPChest] " + ChatColor.RED+ "You Don't have Permission to do this");
			}
	}

		// True is returned for every command, so Bukkit never shows a usage message.
		return true;
		
		
	}
	
}
