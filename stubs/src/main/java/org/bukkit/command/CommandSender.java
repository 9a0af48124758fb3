// Bukkit API stand-in.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public class CommandSender {

	private final String name;
	private boolean op;
	private final Set<String> permissions = new HashSet<>();

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	public void grant(String node) {
		permissions.add(node);
	}

	/**
	 * Ops pass every node here; Bukkit applies each node's declared default.
	 */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
