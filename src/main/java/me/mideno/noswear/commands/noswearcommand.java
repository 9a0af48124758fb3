/*
 * Runs /noswear. prefs opens PrefsGui for players; clearchat and globalmute need the node
 * noswear.<subcommand>. globalmute flips the static flag MessageListener.globalmute, which
 * MessageListener also reads. Any other or missing subcommand returns false, so the server shows
 * the usage.
 */
package me.mideno.noswear.commands;

import me.mideno.noswear.Main;
import me.mideno.noswear.MessageListener;
import me.mideno.noswear.Guis.PrefsGui;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class noswearcommand implements CommandExecutor {

	FileConfiguration config = Main.instance.getConfig();

	public String message(String path, CommandSender sender) {
		// Prefix and text are joined before & codes are translated. For example,
		// '&7&l[&c&lNOSWEAR&7&l]&r ' plus '&aChat cleared by %player%.' sent by Bob becomes
		// '§7§l[§c§lNOSWEAR§7§l]§r §aChat cleared by Bob.'
		return ChatColor.translateAlternateColorCodes('&', config.getString("MAIN.PREFIX") + config.getString(path)).replace("%player%", sender.getName());
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Lower-casing lets any case match and keeps the permission node lower-case.
		String sub = args.length == 0 ? "" : args[0].toLowerCase();
		if(sub.equals("prefs") && sender instanceof Player)
		{
			new PrefsGui().open((Player) sender);
		}else if(sub.equals("prefs"))
		{
			sender.sendMessage("Only players can open the preferences.");
		}else if(!sub.equals("globalmute") && !sub.equals("clearchat"))
		{
			return false;
		}else if(!sender.hasPermission("noswear." + sub))
		{
			sender.sendMessage(message("MAIN.NOPERMISSION", sender));
		}else if(sub.equals("clearchat"))
		{
			for (Player player : Bukkit.getOnlinePlayers())
			{
				for (int i = 0; i < 100; i++)
				{
					player.sendMessage("");
				}
			}
			Bukkit.broadcastMessage(message("MAIN.CLEARCHAT", sender));
		}else{
			MessageListener.globalmute = !MessageListener.globalmute;
			Bukkit.broadcastMessage(message(MessageListener.globalmute ? "MAIN.GLOBAlMUTEON" : "MAIN.GLOBAlMUTEOFF", sender));
		}
		return true;
	}

}
