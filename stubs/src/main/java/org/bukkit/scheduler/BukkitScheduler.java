// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// repeating tasks, run as the server's ticks are advanced.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Server server;
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int nextId = 1;
	private long tick;

	public BukkitScheduler(Server server) {
		this.server = server;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		int id = nextId++;
		tasks.put(id, new Task(task, tick + Math.max(delay, 1), Math.max(period, 1)));
		server.print("[server] task #" + id + " scheduled by " + plugin.getDescription().getName());
		return id;
	}

	public void cancelTask(int id) {
		if (tasks.remove(id) != null) {
			server.print("[server] task #" + id + " cancelled");
		}
	}

	/** Advances the given number of ticks, running each task that is due. */
	public void advance(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (Map.Entry<Integer, Task> task : new ArrayList<>(tasks.entrySet())) {
				Task t = task.getValue();
				if (tasks.containsKey(task.getKey()) && t.next == tick) {
					t.next = tick + t.period;
					try {
						t.runnable.run();
					} catch (RuntimeException e) {
						server.error("Task #" + task.getKey() + " generated an exception", e);
					}
				}
			}
		}
	}

	private static final class Task {

		final Runnable runnable;
		long next;
		final long period;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
