// Stand-in for the Bukkit API: runs repeating tasks on the stand-in server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<>();
	private long ticks;
	private int lastId;

	/**
	 * The plugin argument is ignored here; Bukkit rejects a null or disabled plugin.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		tasks.add(new Task(++lastId, runnable, ticks + delay, Math.max(period, 1)));
		return lastId;
	}

	public void cancelTask(int taskId) {
		tasks.removeIf(task -> task.id == taskId);
	}

	public void tick() {
		ticks++;
		for (Task task : new ArrayList<>(tasks)) {
			if (tasks.contains(task) && task.next <= ticks) {
				task.next = ticks + task.period;
				try {
					task.runnable.run();
				} catch (Throwable e) {
					System.err.println("Task #" + task.id + " generated an exception");
					e.printStackTrace();
				}
			}
		}
	}

	private static class Task {

		final int id;
		final Runnable runnable;
		final long period;
		long next;

		Task(int id, Runnable runnable, long next, long period) {
			this.id = id;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
