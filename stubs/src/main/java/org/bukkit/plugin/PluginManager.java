// Stand-in for org.bukkit.plugin.PluginManager of the Paper API.
package org.bukkit.plugin;

public interface PluginManager {

    /** The loaded plug-in of that name, or null. */
    Plugin getPlugin(String name);
}
