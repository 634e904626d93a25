// Stand-in for org.bukkit.plugin.Plugin of the Paper API: only what the stand-in server calls.
package org.bukkit.plugin;

public interface Plugin {

    String getName();

    void onEnable();
}
