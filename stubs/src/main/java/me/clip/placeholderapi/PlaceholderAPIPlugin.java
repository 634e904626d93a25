// Stand-in for me.clip.placeholderapi.PlaceholderAPIPlugin, PlaceholderAPI's main class: loaded
// into the stand-in server through the stand-in's plugin.yml, it keeps the registered expansions.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.plugin.java.JavaPlugin;

public final class PlaceholderAPIPlugin extends JavaPlugin {

    private static PlaceholderAPIPlugin instance;
    private final Map<String, PlaceholderExpansion> expansions = new HashMap<>();

    @Override
    public void onEnable() {
        instance = this;
    }

    public static PlaceholderAPIPlugin getInstance() {
        return instance;
    }

    public void register(PlaceholderExpansion expansion) {
        expansions.put(expansion.getIdentifier(), expansion);
    }

    public PlaceholderExpansion getExpansion(String identifier) {
        return expansions.get(identifier);
    }
}
