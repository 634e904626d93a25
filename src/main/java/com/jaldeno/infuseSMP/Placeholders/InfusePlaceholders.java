/*
 * Turns PlaceholderAPI requests under the infuse identifier into text for a player's two effect
 * slots, slot "1" and slot "2". Each request reads the slot's stored display name from
 * EffectManager and strips its color codes. That plain name is then the lookup key for four
 * tables: the per-instance hackKeys map, which gives the CooldownManager key, and three static
 * maps, which give an active icon, a cooldown icon and a timer color. CooldownManager then decides
 * whether the icon or timer shows a running effect or a running cooldown. The static tables are
 * filled from the plugin's messages when the class is first initialized, so Infuse.getInstance()
 * must already return the plugin with its messages loaded before this class is first used, and the
 * constructor needs the same.
 */
package com.jaldeno.infuseSMP.Placeholders;

import com.jaldeno.infuseSMP.Infuse;
import com.jaldeno.infuseSMP.Managers.CooldownManager;
import com.jaldeno.infuseSMP.Managers.EffectManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.jetbrains.annotations.NotNull;

/**
 * Placeholders for PlaceholderAPI
 */
public class InfusePlaceholders extends PlaceholderExpansion {
    /**
     * Plugin handle that each request uses to read the empty_effect_icon config flag; the
     * constructor also uses it for one message lookup.
     */
    private Infuse plugin;
    /**
     * Maps a color-stripped effect display name to the key CooldownManager uses for that effect.
     * If two configured names strip to the same text, the later put overwrites the earlier, and
     * both names then share one key.
     */
    private final Map<String, String> hackKeys = new HashMap<>();

    /**
     * Source of the colored display name stored in each slot; every placeholder branch queries it
     * by UUID and a slot string of "1" or "2".
     */
    private final EffectManager hackManager = new EffectManager();

    /**
     * Builds hackKeys from the messages file, using the built-in default name when a path is
     * absent. Names are stripped with Bukkit ChatColor.stripColor so that they match the stripped
     * names onRequest looks up. Storing colored text here would make every lookup miss and send
     * every slot to the empty-slot fallback.
     */
    public InfusePlaceholders(Infuse plugin){
        this.plugin = plugin;

        // Map effect names to their keys
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("strength.effect_name", "§4Strength Effect")), "st");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("speed.effect_name", "§bSpeed Effect")), "speed");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("heart.effect_name", "§cHeart Effect")), "health");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("emerald.effect_name", "§aEmerald Effect")), "emerald");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("fire.effect_name", "§6Fire Effect")), "fire");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("feather.effect_name", "§fFeather Effect")), "feather");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("haste.effect_name", "§6Haste Effect")), "haste");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("ocean.effect_name", "§9Ocean Effect")), "ocean");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("invisibility.effect_name", "§5Invisibility Effect")), "invisibility");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("frost.effect_name", "§bFrost Effect")), "frost");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("regen.effect_name", "§eRegeneration Effect")), "regen");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("thunder.effect_name", "§eThunder Effect")), "thunder");


        // Augmented names reuse the keys of their base effects, for example both strength names
        // map to "st". A slot holding either variant therefore reads the same active and cooldown
        // entries in CooldownManager.
        hackKeys.put(ChatColor.stripColor(plugin.getMessages().getString("aug_strength.effect_name", "§4Augmented Strength Effect")), "st");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_speed.effect_name", "§bAugmented Speed Effect")), "speed");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_heart.effect_name", "§cAugmented Heart Effect")), "health");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_emerald.effect_name", "§aAugmented Emerald Effect")), "emerald");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_fire.effect_name", "§6Augmented Fire Effect")), "fire");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_feather.effect_name", "§fAugmented Feather Effect")), "feather");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_haste.effect_name", "§6Augmented Haste Effect")), "haste");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_ocean.effect_name", "§9Augmented Ocean Effect")), "ocean");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_invisibility.effect_name", "§5Augmented Invisibility Effect")), "invisibility");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_frost.effect_name", "§bAugmented Frost Effect")), "frost");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_regen.effect_name", "§eAugmented Regeneration Effect")), "regen");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_thunder.effect_name", "§eAugmented Thunder Effect")), "thunder");

        // The ender pair is the one place where the normal and augmented names get different keys
        // ("end_second" and "end_first"), so their active time and cooldown are queried
        // separately.
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("ender.effect_name", "§5Ender Effect")), "end_second");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_ender.effect_name", "§5Augmented Ender Effect")), "end_first");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("apohpis.effect_name", "§5Apohpis Effect")), "apohpis");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_apohpis.effect_name", "§5Augmented Apohpis Effect")), "apohpis");

        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("thief.effect_name", "§4Thief Effect")), "thief");
        hackKeys.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_thief.effect_name", "§4Augmented Thief Effect")), "thief");
    }

    @Override
    public @NotNull String getAuthor() {
        return "examplemaker";
    }

    /**
     * The identifier is the prefix of every placeholder, and params arrive without it:
     * %infuse_first_time% reaches onRequest as first_time.
     */
    @Override
    public @NotNull String getIdentifier() {
        return "infuse";
    }

    @Override
    public @NotNull String getVersion() {
        return "1.5.2";
    }

    /**
     * Compares params case-insensitively against each supported name in turn and returns on the
     * first match, so FIRST_TIME behaves like first_time. A name that matches nothing falls
     * through to the final return.
     */
    @Override
    public String onRequest(OfflinePlayer player, @NotNull String params) {

        // Read on every request rather than cached, so a reloaded config is picked up. It defaults
        // to true when the key is missing, and only the two _effect icon branches use it.
        boolean emptyEffectIcon = plugin.getConfig().getBoolean("empty_effect_icon", true);

        // Every branch below depends on this UUID, including the raw and name placeholders. With
        // no player (text parsed without one) it is null, and both slots read as empty.
        UUID uuid = player == null ? null : player.getUniqueId();

        // Placeholder: %infuse_first_effect%
        if (params.equalsIgnoreCase("first_effect")) {

            // The stored value is a colored display name; a null result skips straight to the
            // empty-slot fallback below.
            String commonHack = hackManager.getEffect(uuid, "1");

            if (commonHack != null) {
                String stripped = ChatColor.stripColor(commonHack);  // strip color
                // The lookup only succeeds when the stored name strips to exactly the configured
                // text; a name with no entry leaves key null and drops to the fallback.
                String key = hackKeys.get(stripped);

                if (key != null) {
                    // Every state other than an active effect, including no cooldown at all,
                    // selects the cooldown icon. Both icon tables are keyed by the stripped name,
                    // not by key. A known name missing from a table yields an empty string rather
                    // than the fallback glyph.
                    if (CooldownManager.isEffectActive(uuid, key)) {
                        return getDurationEmoji(stripped);
                    } else {
                        return getCooldownEmoji(stripped);
                    }
                }
            }
            // Reached when the slot is empty or its name has no cooldown key. The config flag
            // chooses between a fixed glyph and nothing.
            if (emptyEffectIcon) {
                return "\uE058";
            }
            return "";
        }

        // Placeholder: %infuse_first_time%
        if (params.equalsIgnoreCase("first_time")) {
            // Same slot lookup as first_effect, but this branch turns the remaining time into a
            // timer instead of an icon.
            String commonHack = hackManager.getEffect(uuid, "1");
            if (commonHack != null) {
                // This branch strips with the BungeeCord ChatColor, while the icon branch uses the
                // Bukkit one. Both remove § codes, so the result still has to match the stripped
                // hackKeys entries.
                String stripped = net.md_5.bungee.api.ChatColor.stripColor(commonHack) ;

                String key = hackKeys.get(stripped);
                if (key != null) {
                    if (CooldownManager.isEffectActive(uuid, key)) {
                        // Milliseconds become whole seconds by integer division, which drops the
                        // remainder: 125,900 ms gives 125 s, which formatTime renders as 2:05 in
                        // the effect's color.
                        long timeLeft = CooldownManager.getEffectTimeLeft(uuid, key) / 1000;
                        return formatTime(timeLeft, getHackColor(stripped));  // Return format as M:SS
                    } else if (CooldownManager.isOnCooldown(uuid, key)) {
                        long timeLeft = CooldownManager.getCooldownTimeLeft(uuid, key) / 1000;
                        return formatTime(timeLeft, net.md_5.bungee.api.ChatColor.WHITE);  // Return format as M:SS
                    }
                }
            }
            // Unlike the icon branches, no fallback glyph is used here and the config flag does
            // not apply, so an idle or unknown slot shows nothing.
            return "";  // Return empty if no cooldown or effect
        }

        // Placeholder: %infuse_second_effect%
        if (params.equalsIgnoreCase("second_effect")) {
            // Same as first_effect but for slot "2", with the same tables and fallback. An edit to
            // one branch usually needs the matching edit in the other.
            String legendaryHack = hackManager.getEffect(uuid, "2");
            if (legendaryHack != null) {
                String stripped = ChatColor.stripColor(legendaryHack);  // strip color
                String key = hackKeys.get(stripped);

                if (key != null) {
                    if (CooldownManager.isEffectActive(uuid, key)) {

                        return getDurationEmoji(stripped);
                    } else {
                        return getCooldownEmoji(stripped);
                    }
                }
            }
            if (emptyEffectIcon) {
                return "\uE058";
            }
            return "";
        }

        // Placeholder: %infuse_second_time%
        if (params.equalsIgnoreCase("second_time")) {
            // Same as first_time but for slot "2", with the same truncation to whole seconds and
            // the same color choice.
            String legendaryHack = hackManager.getEffect(uuid, "2");
            if (legendaryHack != null) {
                String stripped = net.md_5.bungee.api.ChatColor.stripColor(legendaryHack);  // strip color
                String key = hackKeys.get(stripped);

                if (key != null) {
                    if (CooldownManager.isEffectActive(uuid, key)) {
                        long timeLeft = CooldownManager.getEffectTimeLeft(uuid, key) / 1000;
                        return formatTime(timeLeft, getHackColor(stripped));  // Return format as M:SS
                    } else if (CooldownManager.isOnCooldown(uuid, key)) {
                        long timeLeft = CooldownManager.getCooldownTimeLeft(uuid, key) / 1000;
                        return formatTime(timeLeft, net.md_5.bungee.api.ChatColor.WHITE);  // Return format as M:SS
                    }
                }
            }
            return "";  // Return empty if no cooldown or effect
        }

        //SCRIPTING PLACEHOLDERS (gets the effect name with no emoji or time format)

        if (params.equalsIgnoreCase("first_effect_raw")){
            // Returns the stored name with color codes removed by stripAllColors, which also
            // clears the "§#" hex form. No key, icon or timer lookup is involved, so names missing
            // from the tables still come through.
            String commonHack = hackManager.getEffect(uuid, "1");

            if (commonHack != null) {
                return stripAllColors(commonHack);
            }

            else return "";
        }
        // Same as first_effect_raw but for slot "2"; an empty slot gives an empty string.
        if (params.equalsIgnoreCase("second_effect_raw")){
            String legendaryHack = hackManager.getEffect(uuid, "2");

            if (legendaryHack != null) {
                return stripAllColors(legendaryHack);
            }
            else return "";
        }

        // Returns the stored name unchanged, color codes included, so it renders with its
        // configured colors.
        if (params.equalsIgnoreCase("first_effect_name")) {
            String commonHack = hackManager.getEffect(uuid, "1");

            if (commonHack != null) return commonHack;
            else return "";
        }

        // Same as first_effect_name but for slot "2".
        if (params.equalsIgnoreCase("second_effect_name")) {
            String legendaryHack = hackManager.getEffect(uuid, "2");

            if (legendaryHack != null) return legendaryHack;
            else return "";
        }

        // Null tells PlaceholderAPI that this expansion does not handle the placeholder. Matched
        // branches instead return an empty string when a slot has nothing to show.
        return null;
    }

    /**
     * Removes two forms of § color code by regex and returns null for null input. The first
     * pattern removes "§#" followed by six hex digits in either case. The second removes a single
     * § followed by a digit, a lowercase a to f, or k to o or r in either case. For example,
     * "§#E85720§lFire" becomes "Fire". It is public and static, but calling it still initializes
     * this class and its static tables.
     */
    public static String stripAllColors(String input) {
        if (input == null) return null;
        return input
                .replaceAll("§#[A-Fa-f0-9]{6}", "")   // removes hex colors
                .replaceAll("§[0-9a-fk-orK-OR]", "");  // removes §a, §r, etc.
    }

    // Format time for display in a clean M:SS format using BungeeCord ChatColor
    private String formatTime(long totalSeconds, net.md_5.bungee.api.ChatColor color) {
        // Minutes are neither capped nor padded and there is no hour field, so 3725 s gives
        // "62:05". Seconds are zero-padded to two digits, so 65 s gives "1:05".
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        String timeString = minutes + ":" + String.format("%02d", seconds);

        // The color goes first and BOLD after it, because a legacy color code clears earlier
        // formatting. RESET at the end keeps the color and bold from spilling into text that
        // follows the placeholder.
        return color + "" + net.md_5.bungee.api.ChatColor.BOLD + timeString + net.md_5.bungee.api.ChatColor.RESET;
    }

    /**
     * Static table from stripped display name to the icon shown while a slot's effect is not
     * active. Like the other two static tables, it is filled once at class initialization, so
     * later changes to the messages do not reach it.
     */
    private static final Map<String, String> hackToCooldownEmojiMap = new HashMap<>();

    static {
        // Each entry uses the same message path and default as the matching hackKeys entry, so
        // both maps hold the same key text. Changing a path or default in one place but not the
        // other breaks the lookup for that effect.
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("emerald.effect_name", "§aEmerald Effect")), "\uE012");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("haste.effect_name", "§6Haste Effect")), "\uE004");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("heart.effect_name", "§cHeart Effect")), "\uE003");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("invisibility.effect_name", "§5Invisibility Effect")), "\uE005");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_frost.effect_name", "§bAugmented Frost Effect")), "\uE031");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_feather.effect_name", "§fAugmented Feather Effect")), "\uE030");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("thunder.effect_name", "§eThunder Effect")), "\uE008");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_speed.effect_name", "§bAugmented Speed Effect")), "\uE037");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_regen.effect_name", "§eAugmented Regeneration Effect")), "\uE033");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_ocean.effect_name", "§9Augmented Ocean Effect")), "\uE034");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_emerald.effect_name", "§aAugmented Emerald Effect")), "\uE036");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("fire.effect_name", "§6Fire Effect")), "\uE011");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_invisibility.effect_name", "§5Augmented Invisibility Effect")), "\uE029");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("frost.effect_name", "§bFrost Effect")), "\uE007");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_thunder.effect_name", "§eAugmented Thunder Effect")), "\uE032");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_haste.effect_name", "§6Augmented Haste Effect")), "\uE028");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("speed.effect_name", "§bSpeed Effect")), "\uE013");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_fire.effect_name", "§6Augmented Fire Effect")), "\uE035");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("ocean.effect_name", "§9Ocean Effect")), "\uE010");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_heart.effect_name", "§cAugmented Heart Effect")), "\uE027");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_strength.effect_name", "§4Augmented Strength Effect")), "\uE026");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("feather.effect_name", "§fFeather Effect")), "\uE006");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("regen.effect_name", "§eRegeneration Effect")), "\uE009");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("strength.effect_name", "§4Strength Effect")), "\uE002");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("ender.effect_name", "§5Ender Effect")), "\uE051");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("apohpis.effect_name", "§5Apohpis Effect")), "\uE055");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_ender.effect_name", "§5Augmented Ender Effect")), "\uE053");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_apohpis.effect_name", "§5Augmented Apohpis Effect")), "\uE057");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("thief.effect_name", "§4Thief Effect")), "\uE059");
        hackToCooldownEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_thief.effect_name", "§4Augmented Thief Effect")), "\uE061");
    }

    // Get the cooldown emoji based on the hack
    private String getCooldownEmoji(String hack) {
        // Unknown names give an empty string, which onRequest returns as is.
        return hackToCooldownEmojiMap.getOrDefault(hack, "");
    }


    /**
     * Icon table for a slot whose effect is currently active, keyed the same way as the cooldown
     * table; each name has a different glyph in the two tables.
     */
    private static final Map<String, String> hackToEmojiMap = new HashMap<>();

    static {
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("emerald.effect_name", "§aEmerald Effect")), "\uE024");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("haste.effect_name", "§6Haste Effect")), "\uE016");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("heart.effect_name", "§cHeart Effect")), "\uE015");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("invisibility.effect_name", "§5Invisibility Effect")), "\uE017");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_frost.effect_name", "§bAugmented Frost Effect")), "\uE043");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_feather.effect_name", "§fAugmented Feather Effect")), "\uE042");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("thunder.effect_name", "§eThunder Effect")), "\uE020");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_speed.effect_name", "§bAugmented Speed Effect")), "\uE049");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_regen.effect_name", "§eAugmented Regeneration Effect")), "\uE045");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_ocean.effect_name", "§9Augmented Ocean Effect")), "\uE046");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_emerald.effect_name", "§aAugmented Emerald Effect")), "\uE048");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("fire.effect_name", "§6Fire Effect")), "\uE023");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_invisibility.effect_name", "§5Augmented Invisibility Effect")), "\uE041");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("frost.effect_name", "§bFrost Effect")), "\uE019");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_thunder.effect_name", "§eAugmented Thunder Effect")), "\uE044");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_haste.effect_name", "§6Augmented Haste Effect")), "\uE040");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("speed.effect_name", "§bSpeed Effect")), "\uE025");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_fire.effect_name", "§6Augmented Fire Effect")), "\uE047");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("ocean.effect_name", "§9Ocean Effect")), "\uE022");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_heart.effect_name", "§cAugmented Heart Effect")), "\uE039");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_strength.effect_name", "§4Augmented Strength Effect")), "\uE038");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("feather.effect_name", "§fFeather Effect")), "\uE018");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("regen.effect_name", "§eRegeneration Effect")), "\uE021");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("strength.effect_name", "§4Strength Effect")), "\uE014");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("ender.effect_name", "§5Ender Effect")), "\uE050");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("apohpis.effect_name", "§5Apohpis Effect")), "\uE054");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_ender.effect_name", "§5Augmented Ender Effect")), "\uE052");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_apohpis.effect_name", "§5Augmented Apohpis Effect")), "\uE056");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("thief.effect_name", "§4Thief Effect")), "\uE060");
        hackToEmojiMap.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_thief.effect_name", "§4Augmented Thief Effect")), "\uE062");
    }

    // Get the active-effect emoji based on the hack
    private String getDurationEmoji(String hack) {
        // As with getCooldownEmoji, a name with no entry yields an empty string.
        return hackToEmojiMap.getOrDefault(hack, "");
    }

    // Timer color per hack type
    private static final Map<String, net.md_5.bungee.api.ChatColor> infuseColor = new HashMap<>();

    static {
        // Timer colors use the BungeeCord ChatColor because its of method accepts hex strings,
        // which some entries need. Base and augmented variants often share a color.
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("emerald.effect_name", "§aEmerald Effect")), net.md_5.bungee.api.ChatColor.GREEN);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("haste.effect_name", "§6Haste Effect")), net.md_5.bungee.api.ChatColor.GOLD);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("heart.effect_name", "§cHeart Effect")), net.md_5.bungee.api.ChatColor.RED);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("invisibility.effect_name", "§5Invisibility Effect")), net.md_5.bungee.api.ChatColor.DARK_PURPLE);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_frost.effect_name", "§bAugmented Frost Effect")), net.md_5.bungee.api.ChatColor.AQUA);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_feather.effect_name", "§fAugmented Feather Effect")), net.md_5.bungee.api.ChatColor.of("#BEA3CA"));
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("thunder.effect_name", "§eThunder Effect")), net.md_5.bungee.api.ChatColor.YELLOW);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_speed.effect_name", "§bAugmented Speed Effect")), net.md_5.bungee.api.ChatColor.of("#E8BD74"));
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_regen.effect_name", "§eAugmented Regeneration Effect")), net.md_5.bungee.api.ChatColor.RED);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_ocean.effect_name", "§9Augmented Ocean Effect")), net.md_5.bungee.api.ChatColor.BLUE);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_emerald.effect_name", "§aAugmented Emerald Effect")), net.md_5.bungee.api.ChatColor.GREEN);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("fire.effect_name", "§6Fire Effect")), net.md_5.bungee.api.ChatColor.of("#E85720"));
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_invisibility.effect_name", "§5Augmented Invisibility Effect")), net.md_5.bungee.api.ChatColor.DARK_PURPLE);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("frost.effect_name", "§bFrost Effect")), net.md_5.bungee.api.ChatColor.AQUA);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_thunder.effect_name", "§eAugmented Thunder Effect")), net.md_5.bungee.api.ChatColor.YELLOW);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_haste.effect_name", "§6Augmented Haste Effect")), net.md_5.bungee.api.ChatColor.GOLD);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("speed.effect_name", "§bSpeed Effect")), net.md_5.bungee.api.ChatColor.of("#E8BD74"));
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_fire.effect_name", "§6Augmented Fire Effect")), net.md_5.bungee.api.ChatColor.of("#E85720"));
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("ocean.effect_name", "§9Ocean Effect")), net.md_5.bungee.api.ChatColor.BLUE);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_heart.effect_name", "§cAugmented Heart Effect")), net.md_5.bungee.api.ChatColor.RED);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_strength.effect_name", "§4Augmented Strength Effect")), net.md_5.bungee.api.ChatColor.DARK_RED);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("feather.effect_name", "§fFeather Effect")), net.md_5.bungee.api.ChatColor.of("#BEA3CA"));
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("regen.effect_name", "§eRegeneration Effect")), net.md_5.bungee.api.ChatColor.RED);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("strength.effect_name", "§4Strength Effect")), net.md_5.bungee.api.ChatColor.DARK_RED);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("ender.effect_name", "§5Ender Effect")), net.md_5.bungee.api.ChatColor.DARK_PURPLE);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("apohpis.effect_name", "§5Apohpis Effect")), net.md_5.bungee.api.ChatColor.DARK_PURPLE);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_ender.effect_name", "§5Augmented Ender Effect")), net.md_5.bungee.api.ChatColor.DARK_PURPLE);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_apohpis.effect_name", "§5Augmented Apohpis Effect")), net.md_5.bungee.api.ChatColor.DARK_PURPLE);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("thief.effect_name", "§4Thief Effect")), net.md_5.bungee.api.ChatColor.DARK_RED);
        infuseColor.put(ChatColor.stripColor(Infuse.getInstance().getMessages().getString("aug_thief.effect_name", "§4Augmented Thief Effect")), net.md_5.bungee.api.ChatColor.DARK_RED);
    }

    // Get the color for the timer based on the hack
    private net.md_5.bungee.api.ChatColor getHackColor(String hack) {
        // Names missing from the table draw the active timer in gray; cooldown timers do not use
        // this table and are always white.
        return infuseColor.getOrDefault(hack, net.md_5.bungee.api.ChatColor.GRAY);
    }


}
