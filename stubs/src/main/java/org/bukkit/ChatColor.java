// Stand-in for org.bukkit.ChatColor of the Paper API: only stripColor, which the plug-in calls.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    ;

    private static final Pattern COLOR_CODE = Pattern.compile("(?i)\u00a7[0-9a-fk-orx]");

    /** Removes each section sign followed by a colour, format, reset or hex-marker character. */
    public static String stripColor(String input) {
        return input == null ? null : COLOR_CODE.matcher(input).replaceAll("");
    }
}
