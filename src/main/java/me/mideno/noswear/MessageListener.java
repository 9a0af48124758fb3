/*
 * Filters chat from players who are not operators and lack noswear.bypass, and blocks chat while
 * the shared static globalmute flag is set; both handlers receive the same chat event.
 */
package me.mideno.noswear;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MessageListener implements Listener {

	private Main plugin = Main.getInstance();

	public static boolean globalmute = false;

	FileConfiguration config = Main.instance.getConfig();
	/**
	 * Read once when the listener is built, so a changed prefix only takes effect in a newly
	 * created listener.
	 */
	public String PREFIX = ChatColor.translateAlternateColorCodes('&', config.getString("MAIN.PREFIX"));

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) 
	{
		Player player = e.getPlayer();

		if(player.isOp())
		{
			return;
		}
		if(player.hasPermission("noswear.bypass"))
		{
			return;
		}

		// Each token of the lowercased message that is in BANNEDWORDS lowercases the whole message
		// and replaces every occurrence, even inside longer words: "You BAD badger" with "bad"
		// banned becomes "you **** ****ger".
		for (String word : e.getMessage().toLowerCase().split(" "))
		{
			if (config.getStringList("BANNEDWORDS").contains(word))
			{

				e.setMessage(e.getMessage().toLowerCase().replace(word, "****"));
			}
		}

	} 

	@EventHandler
	public void globalMuteTalk(AsyncPlayerChatEvent e)
	{
		// Chat is only blocked while the global mute is active
		if(!globalmute)
		{
			return;
		}
		Player p = e.getPlayer();
		if(p.hasPermission("noswear.bypass"))
		{
			e.setCancelled(false);
		}else{
			p.sendMessage(PREFIX + ChatColor.translateAlternateColorCodes('&', config.getString("MAIN.GLOBAlMUTETALK")));
			e.setCancelled(true);
		}
	}

}
