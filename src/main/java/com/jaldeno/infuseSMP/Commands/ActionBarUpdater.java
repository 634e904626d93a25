/*
 * Builds a per-player action-bar line, on a schedule, that shows the state of the two effects each
 * player holds in slots "1" and "2". On each run it gets the slot's effect name from
 * EffectManager, strips its color codes, and uses that plain name to find a CooldownManager key, a
 * color and two icon glyphs. An active effect shows its remaining time in the effect's color with
 * its duration icon. An effect on cooldown shows its remaining time in white with its cooldown
 * icon, and an idle effect shows only its cooldown icon. Every lookup table is keyed by display
 * names read from the plugin's messages configuration, so a slot resolves only when its stripped
 * stored name equals one of those stripped configured names.
 */
package com.jaldeno.infuseSMP.Commands;

import com.jaldeno.infuseSMP.Infuse;
import com.jaldeno.infuseSMP.Managers.CooldownManager;
import com.jaldeno.infuseSMP.Managers.EffectManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * As a BukkitRunnable, each call to run redraws the bar for every online player who is not in the
 * skip set. How often the bar refreshes therefore depends on the period the task is scheduled
 * with, and the remaining times shown move only in steps of that period.
 */
public class ActionBarUpdater extends BukkitRunnable {

    /**
     * Gives the effect name held in a slot. run asks it with the player's unique id and a slot id
     * of "1" or "2", and treats a null answer as an empty slot.
     */
    private final EffectManager hackManager = new EffectManager();
    /**
     * run passes over any player whose id is in this set, so this task does not redraw their
     * action bar.
     */
    private final Set<UUID> playersWithActiveEffects = new HashSet<>();
    /**
     * Maps a color-stripped effect display name to the key that CooldownManager uses for that
     * effect's timers. Base and augmented names mostly share one key, so both forms read the same
     * active and cooldown timers. A stored name with no entry here leaves its slot at the
     * placeholder icon, or empty, with no time shown.
     */
    private final Map<String, String> hackKeys = new HashMap<>();
    /**
     * run reads the empty_effect_icon flag through this on every run instead of caching it, so the
     * flag is checked again each time the task fires.
     */
    private Infuse plugin;

    /**
     * Fills hackKeys once, from the messages configuration, when the updater is built. Names
     * edited later are not seen until a new instance is built. Each name is stripped of color
     * codes because run strips the stored effect name the same way before lookup. Two configured
     * names that differ only in color therefore land on one map key, and the later put overwrites
     * the earlier one.
     */
    public ActionBarUpdater(Infuse plugin) {
        this.plugin = plugin;
        // Each default string carries section-sign color codes. Stripping them both here and in
        // run lets a name match whatever colors were applied to it, but the text, spacing and case
        // must still be identical.
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("strength.effect_name", "\u00a74Strength Effect")
                ),
            "st"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("speed.effect_name", "\u00a7bSpeed Effect")
                ),
            "speed"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("heart.effect_name", "\u00a7cHeart Effect")
                ),
            "health"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("emerald.effect_name", "\u00a7aEmerald Effect")
                ),
            "emerald"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("fire.effect_name", "\u00a76Fire Effect")
                ),
            "fire"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("feather.effect_name", "\u00a7fFeather Effect")
                ),
            "feather"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("haste.effect_name", "\u00a76Haste Effect")
                ),
            "haste"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("ocean.effect_name", "\u00a79Ocean Effect")
                ),
            "ocean"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("invisibility.effect_name", "\u00a75Invisibility Effect")
                ),
            "invisibility"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("frost.effect_name", "\u00a7bFrost Effect")
                ),
            "frost"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("regen.effect_name", "\u00a7eRegeneration Effect")
                ),
            "regen"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("thunder.effect_name", "\u00a7eThunder Effect")
                ),
            "thunder"
        );
        // This augmented variant maps to the same key as its base effect. An augmented strength
        // effect shown in a slot therefore reports the same active and cooldown times as plain
        // strength.
        hackKeys.put(
            ChatColor.stripColor(
                plugin.getMessages().getString("aug_strength.effect_name", "\u00a74Augmented Strength Effect")
                ),
            "st"
        );
        hackKeys.put(
            ChatColor.stripColor(
                plugin.getMessages().getString("aug_speed.effect_name", "\u00a7bAugmented Speed Effect")
                ),
            "speed"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_heart.effect_name", "\u00a7cAugmented Heart Effect")
                ),
            "health"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_emerald.effect_name", "\u00a7aAugmented Emerald Effect")
                ),
            "emerald"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_fire.effect_name", "\u00a76Augmented Fire Effect")
                ),
            "fire"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_feather.effect_name", "\u00a7fAugmented Feather Effect")
                ),
            "feather"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_haste.effect_name", "\u00a76Augmented Haste Effect")
                ),
            "haste"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_ocean.effect_name", "\u00a79Augmented Ocean Effect")
                ),
            "ocean"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_invisibility.effect_name", "\u00a75Augmented Invisibility Effect")
                ),
            "invisibility"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_frost.effect_name", "\u00a7bAugmented Frost Effect")
                ),
            "frost"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_regen.effect_name", "\u00a7eAugmented Regeneration Effect")
                ),
            "regen"
        );
        hackKeys.put(
            ChatColor.stripColor(
                plugin.getMessages().getString("aug_thunder.effect_name", "\u00a7eAugmented Thunder Effect")
                ),
            "thunder"
        );
        // Ender is the one pair whose base and augmented names get different keys. The base name
        // maps to "end_second" and the augmented name to "end_first", so each form reads its own
        // timers.
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("ender.effect_name", "\u00a75Ender Effect")
                ),
            "end_second"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_ender.effect_name", "\u00a75Augmented Ender Effect")
                ),
            "end_first"
        );
        // Both the apohpis name and its augmented name map to "apohpis", so either form shows the
        // same timers.
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("apohpis.effect_name", "\u00a75Apohpis Effect")
                ),
            "apohpis"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_apohpis.effect_name", "\u00a75Augmented Apohpis Effect")
                ),
            "apohpis"
        );
        // Both thief names share the key "thief", in the same way as the other base and augmented
        // pairs.
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("thief.effect_name", "\u00a74Thief Effect")
                ),
            "thief"
        );
        hackKeys.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_thief.effect_name", "\u00a74Augmented Thief Effect")
                ),
            "thief"
        );
    }

    /**
     * Returns the live map rather than a copy. A caller that adds or removes entries changes which
     * stored names run can resolve on its next pass.
     */
    public Map<String, String> getEffects(){
        return hackKeys;
    }

    @Override
    public void run() {
        // Each online player is handled on its own. The two slots are worked out independently and
        // then joined into a single action-bar message.
        for (Player player : Bukkit.getOnlinePlayers()) {
            UUID uuid = player.getUniqueId();

            
            // No bar is built or sent for a skipped player on this pass.
            if (playersWithActiveEffects.contains(uuid)) continue;

            
            // The time text stays empty unless the effect is active or cooling down. Empty parts
            // are left out when the bar is put together, so an idle slot adds only its icon.
            String firstTime = "";
            // The flag defaults to true when it is missing from the config. When it is false, a
            // slot that holds nothing, or whose name does not resolve, adds nothing to the bar
            // instead of the placeholder glyph.
            boolean emptyEffectIcon = plugin.getConfig().getBoolean("empty_effect_icon", true);
            // The placeholder stays in place only while the slot is unresolved. Every branch below
            // that finds a key replaces it with an effect-specific icon.
            String firstEmoji = emptyEffectIcon ? "\uE058" : "";
            // Slot "1" is drawn on the left side of the bar. A null result means no effect is held
            // there, so the placeholder is kept and no time is shown.
            String commonHack = hackManager.getEffect(uuid, "1");

            if (commonHack != null) {
                String stripped = ChatColor.stripColor(commonHack);
                // The lookup uses the stripped name. A null key, meaning a name not configured in
                // hackKeys, skips all timer checks for this slot.
                String key = hackKeys.get(stripped);

                if (key != null) {
                    // The color is looked up for every resolved slot but is used only in the
                    // active branch, because cooldown time is always drawn in white.
                    net.md_5.bungee.api.ChatColor color = getHackColor(stripped);

                    // Active is checked before cooldown. If CooldownManager reports both for the
                    // same key, the remaining effect time and the duration icon are shown.
                    if (CooldownManager.isEffectActive(uuid, key)) {
                        // Dividing the milliseconds by 1000 truncates them to whole seconds. For
                        // example, 59999 ms becomes 59 and displays as 0:59, and anything under
                        // one second displays as 0:00.
                        long timeLeft = CooldownManager.getEffectTimeLeft(uuid, key) / 1000;
                        firstTime = formatTime(timeLeft, color);
                        firstEmoji = getDurationEmoji(stripped);
                    } else if (CooldownManager.isOnCooldown(uuid, key)) {
                        long timeLeft = CooldownManager.getCooldownTimeLeft(uuid, key) / 1000;
                        firstTime = formatTime(timeLeft, net.md_5.bungee.api.ChatColor.WHITE);
                        firstEmoji = getCooldownEmoji(stripped);
                    } else {
                        firstEmoji = getCooldownEmoji(stripped);
                    }
                }
            }

            
            // The second slot repeats the first slot's steps for slot "2". Its parts are placed on
            // the right side of the bar.
            String secondTime = "";
            String secondEmoji = emptyEffectIcon ? "\uE058" : "";
            // The logic here mirrors the first slot exactly. A change to how one slot resolves its
            // timers or icons normally needs the same change in the other.
            String legendaryHack = hackManager.getEffect(uuid, "2");

            if (legendaryHack != null) {
                String stripped = ChatColor.stripColor(legendaryHack);
                String key = hackKeys.get(stripped);

                if (key != null) {
                    net.md_5.bungee.api.ChatColor color = getHackColor(stripped);

                    // As in the first slot, an active effect takes precedence over a cooldown on
                    // the same key.
                    if (CooldownManager.isEffectActive(uuid, key)) {
                        long timeLeft = CooldownManager.getEffectTimeLeft(uuid, key) / 1000;
                        secondTime = formatTime(timeLeft, color);
                        secondEmoji = getDurationEmoji(stripped);
                    } else if (CooldownManager.isOnCooldown(uuid, key)) {
                        // The remaining cooldown is truncated to whole seconds in the same way as
                        // the active time.
                        long timeLeft = CooldownManager.getCooldownTimeLeft(uuid, key) / 1000;
                        secondTime = formatTime(timeLeft, net.md_5.bungee.api.ChatColor.WHITE);
                        secondEmoji = getCooldownEmoji(stripped);
                    } else {
                        secondEmoji = getCooldownEmoji(stripped);
                    }
                }
            }

            
            // Parts go in the order first time, first icon, second icon, second time, so the two
            // slots mirror around the centre. For example, a first effect active with 75 s left
            // and an idle second effect give "1:15 A B", where A is the first effect's duration
            // icon and B the second's cooldown icon (color codes omitted).
            StringBuilder actionBar = new StringBuilder();
            // Each non-empty part is followed by a space separator, so no extra spaces appear
            // where a part is missing.
            if (!firstTime.isEmpty()) actionBar.append(firstTime).append(" ");
            if (!firstEmoji.isEmpty()) actionBar.append(firstEmoji).append(" ");
            if (!secondEmoji.isEmpty()) actionBar.append(secondEmoji).append(" ");
            if (!secondTime.isEmpty()) actionBar.append(secondTime).append(" ");

            // Trimming removes the trailing space left by the last appended part.
            String finalMessage = actionBar.toString().trim();
            // With empty_effect_icon true, both slots start with the placeholder glyph, so a
            // player with no resolvable effects still receives a bar. With it false, such a player
            // receives nothing, and the previous action-bar text is not replaced by this task.
            if (!finalMessage.isEmpty()) {
                // fromLegacyText turns the embedded color, bold and reset codes, including the hex
                // colors from infuseColor, into chat components before they are shown in the
                // action-bar position.
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(finalMessage));
            }
        }
    }

    /**
     * Turns whole seconds into minutes:seconds, padding the seconds to two digits. Minutes are
     * neither padded nor capped at an hour. For example, 125 gives 2:05, 5 gives 0:05 and 3725
     * gives 62:05.
     */
    private String formatTime(long totalSeconds, net.md_5.bungee.api.ChatColor color) {
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        // The seconds part comes from the remainder, so it is always within 0 to 59 for the
        // non-negative values that run passes.
        String timeString = minutes + ":" + String.format("%02d", seconds);
        // Color and bold go before the text, and RESET follows it, so the bold styling does not
        // carry over into the icon that comes next in the bar.
        return color + "" + net.md_5.bungee.api.ChatColor.BOLD + timeString + net.md_5.bungee.api.ChatColor.RESET;
    }

    /**
     * Holds the icon shown when an effect is idle or cooling down, keyed by the same stripped
     * display names as hackKeys. This table and the two after it are static, so they are filled
     * once when the class is initialized, through Infuse.getInstance(). The plugin instance and
     * its messages must already be available at that point, and later edits to the names are not
     * reflected in these tables.
     */
    private static final Map<String, String> hackToCooldownEmojiMap = new HashMap<>();

    static {
        // Each entry applies the same stripping as hackKeys, so both lookups in run resolve from a
        // single stripped name.
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("emerald.effect_name", "\u00a7aEmerald Effect")
                ),
            "\uE012"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("haste.effect_name", "\u00a76Haste Effect")
                ),
            "\uE004"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("heart.effect_name", "\u00a7cHeart Effect")
                ),
            "\uE003"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("invisibility.effect_name", "\u00a75Invisibility Effect")
                ),
            "\uE005"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_frost.effect_name", "\u00a7bAugmented Frost Effect")
                ),
            "\uE031"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_feather.effect_name", "\u00a7fAugmented Feather Effect")
                ),
            "\uE030"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("thunder.effect_name", "\u00a7eThunder Effect")
                ),
            "\uE008"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_speed.effect_name", "\u00a7bAugmented Speed Effect")
                ),
            "\uE037"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_regen.effect_name", "\u00a7eAugmented Regeneration Effect")
                ),
            "\uE033"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_ocean.effect_name", "\u00a79Augmented Ocean Effect")
                ),
            "\uE034"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_emerald.effect_name", "\u00a7aAugmented Emerald Effect")
                ),
            "\uE036"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("fire.effect_name", "\u00a76Fire Effect")
                ),
            "\uE011"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_invisibility.effect_name", "\u00a75Augmented Invisibility Effect")
                ),
            "\uE029"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("frost.effect_name", "\u00a7bFrost Effect")
                ),
            "\uE007"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_thunder.effect_name", "\u00a7eAugmented Thunder Effect")
                ),
            "\uE032"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_haste.effect_name", "\u00a76Augmented Haste Effect")
                ),
            "\uE028"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("speed.effect_name", "\u00a7bSpeed Effect")
                ),
            "\uE013"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_fire.effect_name", "\u00a76Augmented Fire Effect")
                ),
            "\uE035"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("ocean.effect_name", "\u00a79Ocean Effect")
                ),
            "\uE010"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_heart.effect_name", "\u00a7cAugmented Heart Effect")
                ),
            "\uE027"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_strength.effect_name", "\u00a74Augmented Strength Effect")
                ),
            "\uE026"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("feather.effect_name", "\u00a7fFeather Effect")
                ),
            "\uE006"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("regen.effect_name", "\u00a7eRegeneration Effect")
                ),
            "\uE009"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("strength.effect_name", "\u00a74Strength Effect")
                ),
            "\uE002"
        );
        // The ender cooldown icons are keyed by name, not by cooldown key. The base and augmented
        // forms each keep their own glyph even though they also have separate timer keys.
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("ender.effect_name", "\u00a75Ender Effect")
                ),
            "\uE051"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("apohpis.effect_name", "\u00a75Apohpis Effect")
                ),
            "\uE055"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_ender.effect_name", "\u00a75Augmented Ender Effect")
                ),
            "\uE053"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_apohpis.effect_name", "\u00a75Augmented Apohpis Effect")
                ),
            "\uE057"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("thief.effect_name", "\u00a74Thief Effect")
                ),
            "\uE059"
        );
        hackToCooldownEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_thief.effect_name", "\u00a74Augmented Thief Effect")
                ),
            "\uE061"
        );
    }

    /**
     * Holds the icon shown while an effect is active. Each configured name has its own glyph here,
     * separate from its cooldown glyph, so the icon alone shows whether the effect is running or
     * waiting.
     */
    private static final Map<String, String> hackToEmojiMap = new HashMap<>();

    static {
        // The keys must match hackKeys exactly. A name resolved there but missing here would make
        // an active slot show no icon at all.
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("emerald.effect_name", "\u00a7aEmerald Effect")
                ),
            "\uE024"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("haste.effect_name", "\u00a76Haste Effect")
                ),
            "\uE016"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("heart.effect_name", "\u00a7cHeart Effect")
                ),
            "\uE015"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("invisibility.effect_name", "\u00a75Invisibility Effect")
                ),
            "\uE017"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_frost.effect_name", "\u00a7bAugmented Frost Effect")
                ),
            "\uE043"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_feather.effect_name", "\u00a7fAugmented Feather Effect")
                ),
            "\uE042"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("thunder.effect_name", "\u00a7eThunder Effect")
                ),
            "\uE020"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_speed.effect_name", "\u00a7bAugmented Speed Effect")
                ),
            "\uE049"
            );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_regen.effect_name", "\u00a7eAugmented Regeneration Effect")
                ),
            "\uE045"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_ocean.effect_name", "\u00a79Augmented Ocean Effect")
                ),
            "\uE046"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_emerald.effect_name", "\u00a7aAugmented Emerald Effect")
                ),
            "\uE048"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("fire.effect_name", "\u00a76Fire Effect")
                ),
            "\uE023"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_invisibility.effect_name", "\u00a75Augmented Invisibility Effect")
                ),
            "\uE041"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("frost.effect_name", "\u00a7bFrost Effect")
                ),
            "\uE019"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_thunder.effect_name", "\u00a7eAugmented Thunder Effect")
                ),
            "\uE044"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_haste.effect_name", "\u00a76Augmented Haste Effect")
                ),
            "\uE040"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("speed.effect_name", "\u00a7bSpeed Effect")
                ),
            "\uE025"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_fire.effect_name", "\u00a76Augmented Fire Effect")
                ),
            "\uE047"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("ocean.effect_name", "\u00a79Ocean Effect")
                ),
            "\uE022"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_heart.effect_name", "\u00a7cAugmented Heart Effect")
                ),
            "\uE039"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_strength.effect_name", "\u00a74Augmented Strength Effect")
                ),
            "\uE038"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("feather.effect_name", "\u00a7fFeather Effect")
                ),
            "\uE018"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("regen.effect_name", "\u00a7eRegeneration Effect")
                ),
            "\uE021"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("strength.effect_name", "\u00a74Strength Effect")
                ),
            "\uE014"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("ender.effect_name", "\u00a75Ender Effect")
                ),
            "\uE050"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("apohpis.effect_name", "\u00a75Apohpis Effect")
                ),
            "\uE054"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_ender.effect_name", "\u00a75Augmented Ender Effect")
                ),
            "\uE052"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_apohpis.effect_name", "\u00a75Augmented Apohpis Effect")
                ),
            "\uE056"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("thief.effect_name", "\u00a74Thief Effect")
                ),
            "\uE060"
        );
        hackToEmojiMap.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_thief.effect_name", "\u00a74Augmented Thief Effect")
                ),
            "\uE062"
        );
    }

    /**
     * Holds the color of an active effect's remaining time, while a cooldown always uses white.
     * Some entries are hex colors built with ChatColor.of. Base and augmented forms are given the
     * same color here, so the icon is what tells them apart.
     */
    private static final Map<String, net.md_5.bungee.api.ChatColor> infuseColor = new HashMap<>();

    static {
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("emerald.effect_name", "\u00a7aEmerald Effect")
                ),
            net.md_5.bungee.api.ChatColor.GREEN
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("haste.effect_name", "\u00a76Haste Effect")
                ),
            net.md_5.bungee.api.ChatColor.GOLD
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("heart.effect_name", "\u00a7cHeart Effect")
                ),
                net.md_5.bungee.api.ChatColor.RED
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("invisibility.effect_name", "\u00a75Invisibility Effect")
                ),
                net.md_5.bungee.api.ChatColor.DARK_PURPLE
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_frost.effect_name", "\u00a7bAugmented Frost Effect")
                ),
            net.md_5.bungee.api.ChatColor.AQUA
        );
        // A hex color made through ChatColor.of is carried through formatTime as its legacy hex
        // sequence, and fromLegacyText reads it back when the bar is sent.
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_feather.effect_name", "\u00a7fAugmented Feather Effect")
                ),
            net.md_5.bungee.api.ChatColor.of("#BEA3CA")
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("thunder.effect_name", "\u00a7eThunder Effect")
                ),
            net.md_5.bungee.api.ChatColor.YELLOW
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_speed.effect_name", "\u00a7bAugmented Speed Effect")
                ),
            net.md_5.bungee.api.ChatColor.of("#E8BD74")
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_regen.effect_name", "\u00a7eAugmented Regeneration Effect")
                ),
            net.md_5.bungee.api.ChatColor.RED
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_ocean.effect_name", "\u00a79Augmented Ocean Effect")
                ),
            net.md_5.bungee.api.ChatColor.BLUE
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_emerald.effect_name", "\u00a7aAugmented Emerald Effect")
                ),
            net.md_5.bungee.api.ChatColor.GREEN
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("fire.effect_name", "\u00a76Fire Effect")
                ),
            net.md_5.bungee.api.ChatColor.of("#E85720")
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_invisibility.effect_name", "\u00a75Augmented Invisibility Effect")
                ),
            net.md_5.bungee.api.ChatColor.DARK_PURPLE
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("frost.effect_name", "\u00a7bFrost Effect")
                ),
            net.md_5.bungee.api.ChatColor.AQUA
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_thunder.effect_name", "\u00a7eAugmented Thunder Effect")
                ),
            net.md_5.bungee.api.ChatColor.YELLOW
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_haste.effect_name", "\u00a76Augmented Haste Effect")
                ),
            net.md_5.bungee.api.ChatColor.GOLD
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("speed.effect_name", "\u00a7bSpeed Effect")
                ),
            net.md_5.bungee.api.ChatColor.of("#E8BD74")
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_fire.effect_name", "\u00a76Augmented Fire Effect")
                ),
            net.md_5.bungee.api.ChatColor.of("#E85720")
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("ocean.effect_name", "\u00a79Ocean Effect")
                ),
            net.md_5.bungee.api.ChatColor.BLUE
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_heart.effect_name", "\u00a7cAugmented Heart Effect")
                ),
            net.md_5.bungee.api.ChatColor.RED
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_strength.effect_name", "\u00a74Augmented Strength Effect")
                ),
            net.md_5.bungee.api.ChatColor.DARK_RED
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("feather.effect_name", "\u00a7fFeather Effect")
                ),
            net.md_5.bungee.api.ChatColor.of("#BEA3CA")
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("regen.effect_name", "\u00a7eRegeneration Effect")
                ),
            net.md_5.bungee.api.ChatColor.RED
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("strength.effect_name", "\u00a74Strength Effect")
                ),
            net.md_5.bungee.api.ChatColor.DARK_RED
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("ender.effect_name", "\u00a75Ender Effect")
                ),
            net.md_5.bungee.api.ChatColor.DARK_PURPLE
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("apohpis.effect_name", "\u00a75Apohpis Effect")
                ),
            net.md_5.bungee.api.ChatColor.DARK_PURPLE
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_ender.effect_name", "\u00a75Augmented Ender Effect")
                ),
            net.md_5.bungee.api.ChatColor.DARK_PURPLE
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_apohpis.effect_name", "\u00a75Augmented Apohpis Effect")
                ),
            net.md_5.bungee.api.ChatColor.DARK_PURPLE
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("thief.effect_name", "\u00a74Thief Effect")
                ),
            net.md_5.bungee.api.ChatColor.DARK_RED
        );
        infuseColor.put(
            ChatColor.stripColor(
                Infuse.getInstance().getMessages().getString("aug_thief.effect_name", "\u00a74Augmented Thief Effect")
                ),
            net.md_5.bungee.api.ChatColor.DARK_RED
        );
    }

    /**
     * An unknown name returns an empty string. run has already overwritten the placeholder by the
     * time it calls this, so that slot loses its icon entirely instead of falling back to the
     * placeholder.
     */
    private String getCooldownEmoji(String hack) {
        return hackToCooldownEmojiMap.getOrDefault(hack, "");
    }

    /**
     * This follows the same empty-string rule as the cooldown table, and it is consulted only for
     * effects that CooldownManager reports as active.
     */
    private String getDurationEmoji(String hack) {
        return hackToEmojiMap.getOrDefault(hack, "");
    }

    /**
     * A name with no entry falls back to gray. The result affects only the time text of an active
     * effect.
     */
    private net.md_5.bungee.api.ChatColor getHackColor(String hack) {
        return infuseColor.getOrDefault(hack, net.md_5.bungee.api.ChatColor.GRAY);
    }
}
