/*
 * Builds a 27-slot chest menu with three filter choices and handles clicks in it. open puts named
 * INK_SACK items in slots 11, 13 and 15 and shows the menu to one player. InvClick recognises the
 * menu only by its title and cancels every click in it. When one of the three items is clicked in
 * its own slot, it closes and reopens a fresh copy of the menu and tells the player which choice
 * was clicked. The title and display names must stay identical in both methods, because the click
 * handler matches on them.
 */
package me.mideno.noswear.Guis;

import java.util.ArrayList;

import me.mideno.noswear.Main;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PrefsGui implements Listener {

	private Main plugin = Main.getInstance();
	FileConfiguration config = Main.instance.getConfig();
	
	/**
	 * Turns each '&' into the section sign and keeps every other character, so "&aHi" becomes
	 * "§aHi"; strings that already use the section sign, as in open, pass through unchanged.
	 */
	public String color(String msg) {

		String coloredMsg = "";

		for (int i = 0; i < msg.length(); i++) {
			if (msg.charAt(i) == '&') {
				coloredMsg += '§';
			} else {
				coloredMsg += msg.charAt(i);
			}
		}
		return coloredMsg;
	}
	
	public void open(Player player) {
        Inventory inventory = plugin.getServer().createInventory(null, 27, color("§7Preferences"));
        
        // The third argument is the item's data value, which picks the variant drawn for this
        // button.
        ItemStack strong = new ItemStack(Material.INK_SACK, 1, (short) 10);
		ItemMeta meta = strong.getItemMeta();
		meta.setDisplayName(color("§aStrong filter."));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add(color(""));
		lore.add(color("§7Strong censor."));
		lore.add(color("§7Doesn't send any message"));
		lore.add(color("§7that contains profanity."));
		lore.add(color(""));
		lore.add(color("§aSelected: "));
		// Hides attribute lines so the tooltip shows only the lore.
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		meta.setLore(lore);
		strong.setItemMeta(meta);
		
		ItemStack medium = new ItemStack(Material.INK_SACK, 1, (short) 14);
		ItemMeta mediummeta = medium.getItemMeta();
		mediummeta.setDisplayName(color("§6Medium filter."));
		ArrayList<String> mediumlore = new ArrayList<String>();
		mediumlore.add(color(""));
		mediumlore.add(color("§7Sends messages that contains"));
		mediumlore.add(color("§7profanity but censors it."));
		mediumlore.add(color(""));
		mediumlore.add(color("§aSelected: "));
		mediummeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		mediummeta.setLore(mediumlore);
		medium.setItemMeta(mediummeta);
		
		ItemStack off = new ItemStack(Material.INK_SACK, 1, (short) 1);
		ItemMeta offmeta = off.getItemMeta();
		offmeta.setDisplayName(color("§cOff."));
		ArrayList<String> offlore = new ArrayList<String>();
		offlore.add(color(""));
		offlore.add(color("§7Doesn't censor any profanity"));
		offlore.add(color(""));
		offlore.add(color("§aSelected: "));
		offmeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		offmeta.setLore(offlore);
		off.setItemMeta(offmeta);
		
		inventory.setItem(15, off);
		inventory.setItem(13, medium);
		inventory.setItem(11, strong);
		
	
		player.openInventory(inventory);
    }

	
   @EventHandler
   public void InvClick(InventoryClickEvent e)
   {
   	Player p = (Player)e.getWhoClicked();
   	
  	// Matching is by title alone, so any other inventory opened with the same title would also be
  	// handled as this menu.
  	if(!(e.getInventory().getName().equalsIgnoreCase("§7Preferences"))) return;
  	
  	if(e.getInventory().getName().equals("§7Preferences"))
  	{
  		// Cancelled so no item can be taken out of or placed into the menu.
  		e.setCancelled(true);

  		// An empty slot can give a null item, and stopping here keeps the type and name checks
  		// below from failing on it.
  		if(e.getCurrentItem() == null){
  			return;
  		}
  		
  		//STRONG
  		if(e.getSlot()== 11 && e.getCurrentItem().getType() == Material.INK_SACK && e.getCurrentItem().getItemMeta().getDisplayName().contains("§aStrong filter."))
  		{
  			// The menu is closed and rebuilt from scratch, so the player sees a newly built copy
  			// after each choice.
  			p.closeInventory();
  			new PrefsGui().open(p);
  			p.sendMessage("§aYou selected: STRONG FILTER.");
  		}

  		//MEDIUM

  		if(e.getSlot() == 13 && e.getCurrentItem().getType() == Material.INK_SACK && e.getCurrentItem().getItemMeta().getDisplayName().contains("§6Medium filter."))
  		{
  			p.closeInventory();
  			new PrefsGui().open(p);
  			p.sendMessage("§aYou selected: §6MEDIUM FILTER.");
  		}
  		
  		
  		//OFF
  		
  		if(e.getSlot() == 15 && e.getCurrentItem().getType() == Material.INK_SACK && e.getCurrentItem().getItemMeta().getDisplayName().contains("§cOff."))
  		{
  			p.closeInventory();
  			new PrefsGui().open(p);
  			p.sendMessage("§aYou selected: §cOFF.");
  		}
  	}

   }

}
