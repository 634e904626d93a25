// Stand-in for me.clip.placeholderapi.PlaceholderAPI of PlaceholderAPI.
package me.clip.placeholderapi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

public final class PlaceholderAPI {

    /** %identifier_params%: the identifier runs up to the first underscore. */
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");

    private PlaceholderAPI() {
    }

    /**
     * Replaces each placeholder through the registered expansion of its identifier. One with no
     * such expansion, or whose expansion answers null, is left as it stands.
     */
    public static String setPlaceholders(OfflinePlayer player, String text) {
        PlaceholderAPIPlugin placeholderAPI = PlaceholderAPIPlugin.getInstance();
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            PlaceholderExpansion expansion = placeholderAPI == null ? null : placeholderAPI.getExpansion(matcher.group(1));
            String value = expansion == null ? null : expansion.onRequest(player, matcher.group(2));
            matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? matcher.group() : value));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
