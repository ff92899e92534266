// Stand-in for the Bukkit API: the sounds this plug-in uses.
package org.bukkit;

public enum Sound {
	EXPLODE
}
