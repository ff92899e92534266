// Stand-in for the Bukkit API: the materials this plug-in uses.
package org.bukkit;

public enum Material {
	LAVA
}
