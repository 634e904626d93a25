// Stand-in for me.clip.placeholderapi.expansion.PlaceholderExpansion of PlaceholderAPI.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPIPlugin;
import me.clip.placeholderapi.PlaceholderHook;

public abstract class PlaceholderExpansion extends PlaceholderHook {

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    /** False when PlaceholderAPI is not loaded. */
    public boolean register() {
        PlaceholderAPIPlugin placeholderAPI = PlaceholderAPIPlugin.getInstance();
        if (placeholderAPI == null) return false;
        // The real manager also checks canRegister and fires a cancellable register event; this
        // stub does neither.
        placeholderAPI.register(this);
        return true;
    }
}
