// Stand-in for the Bukkit API: one block of a world; a change of its type is printed.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setType(Material type) {
		System.out.println(world.getName() + ": " + type + " at " + x + " " + y + " " + z);
	}
}
