// Stand-in for the Bukkit API: the effects this plug-in uses.
package org.bukkit;

public enum Effect {
	EXPLOSION_HUGE
}
