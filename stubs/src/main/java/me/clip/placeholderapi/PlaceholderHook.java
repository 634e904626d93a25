// Stand-in for me.clip.placeholderapi.PlaceholderHook of PlaceholderAPI.
package me.clip.placeholderapi;

import org.bukkit.OfflinePlayer;

public abstract class PlaceholderHook {

    /** The value of one placeholder's params, or null where they are not known. */
    public String onRequest(OfflinePlayer player, String params) {
        return null;
    }
}
