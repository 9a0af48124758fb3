/*
 * Plugin entry point that keeps a static reference to itself. On enable it writes default settings
 * into the configuration, registers the chat listener, the preferences menu and the noswear
 * command, and looks up a permission service through Vault. The static instance is set in the
 * constructor. The listeners read Main.instance and its configuration in their field initialisers,
 * so they can only be created after the server has constructed the plugin.
 */
package me.mideno.noswear;

import java.util.ArrayList;
import java.util.List;

import me.mideno.noswear.Guis.PrefsGui;
import me.mideno.noswear.commands.noswearcommand;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	List<String> bannedwords = new ArrayList<String>();
	public static Main instance;

	public Main() {
		// Set before onEnable runs, so getInstance and Main.instance are non-null for every object
		// created while enabling.
		instance = this;
	}
	
	public static Main getInstance() {
		return instance;
	}
	
	public static Permission permission = null;
	
    public void onEnable() 
    {
    	// Config first: listeners read it when they are created.
    	this.registerConfig();
    	this.registerListeners();
    	this.registerCommands();
    	this.setupPermissions();
    	getServer().getConsoleSender().sendMessage("==================================");
        getServer().getConsoleSender().sendMessage("          NoSwear Enabled         ");
        getServer().getConsoleSender().sendMessage("           Version: 1.2           ");
        getServer().getConsoleSender().sendMessage("Made by ExampleAuthor/SampleCoder ");
        getServer().getConsoleSender().sendMessage("==================================");
    }
    
    public void onDisable() 
    {
    	getServer().getConsoleSender().sendMessage("==================================");
        getServer().getConsoleSender().sendMessage("         NoSwear Disabled         ");
        getServer().getConsoleSender().sendMessage("           Version: 1.2           ");
        getServer().getConsoleSender().sendMessage("Made by ExampleAuthor/SampleCoder ");
        getServer().getConsoleSender().sendMessage("==================================");
        
    }
    
    private void registerConfig() {
    	getConfig().addDefault("MAIN.PREFIX", "&7&l[&c&lNOSWEAR&7&l]&r ");
    	getConfig().addDefault("MAIN.NOPERMISSION", "&c&lyou don't have permission to use this command.");
    	getConfig().addDefault("MAIN.CLEARCHAT", "&aChat cleared by %player%.");
        getConfig().addDefault("MAIN.GLOBAlMUTEON", "&aThe chat has been muted by %player%.");
        getConfig().addDefault("MAIN.GLOBAlMUTEOFF", "&aThe chat has been unmuted by %player%.");
        getConfig().addDefault("MAIN.GLOBAlMUTETALK", "&aThe chat is currently disabled.");
    	// Writes the current banned word list back under its own key; when the key is absent,
    	// Bukkit returns an empty list, so the saved file gets a BANNEDWORDS entry.
    	this.getConfig().set("BANNEDWORDS", this.getConfig().getStringList("BANNEDWORDS"));
        // Merges the defaults above into the loaded values before saving, so missing message keys
        // appear in config.yml and values already there are kept.
        this.getConfig().options().copyDefaults(true);
        saveConfig();
    }

	private void registerCommands() {
		// getCommand returns null when noswear is not declared in plugin.yml, and this line would
		// then throw.
		this.getCommand("noswear").setExecutor(new noswearcommand());
	}
	
	public Permission getPermission()
	{
		return permission;
	}
	
	/**
	 * Stores the Vault Permission provider in the static field and reports whether one was found;
	 * the field stays null when no provider is registered.
	 */
	private boolean setupPermissions() {
    RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(Permission.class);
    if (permissionProvider != null) {
        permission = permissionProvider.getProvider();
    }
    return (permission != null);
}
    
	public void registerListeners() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new MessageListener(), this);
		pm.registerEvents(new PrefsGui(), this);
	}

}
