// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

	private Inventory open;

	public Player(String name) {
		super(name, false);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + getName() + "] " + message);
	}

	/**
	 * Null when nothing is open; Bukkit always returns a view.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("opened " + inventory.getName());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				sendMessage("  slot " + slot + ": " + inventory.getItem(slot).getItemMeta().getDisplayName());
			}
		}
	}

	public void closeInventory() {
		open = null;
	}
}
