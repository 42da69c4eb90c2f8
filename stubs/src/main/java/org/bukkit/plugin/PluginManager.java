// Stand-in for the Bukkit API and a server of the game (see README.md), written for this plug-in:
// the loaded plug-ins and their listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Server server;
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Iterable<Plugin> getPlugins() {
		return plugins.values();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	/** Calls each handler of this event; one that throws is logged and the others still run. */
	public void callEvent(Object event) {
		for (Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (InvocationTargetException e) {
					server.error("Could not pass " + event.getClass().getSimpleName() + " to " + handler.getKey().getClass().getName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
