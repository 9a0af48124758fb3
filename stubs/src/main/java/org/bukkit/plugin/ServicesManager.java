// Bukkit API stand-in: no service is registered here.
package org.bukkit.plugin;

public class ServicesManager {

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> type) {
		// Always null here; Bukkit returns any registered provider.
		return null;
	}
}
