// Vault API stand-in.
package net.milkbowl.vault.permission;

/**
 * Empty here, unlike Vault's, which declares permission methods.
 */
public abstract class Permission {
}
