/*
 * Checks the text the action-bar task sends after a second of ticks. A player with one active and
 * one cooling effect gets both times and icons. An effect the plug-in has no key for shows the
 * empty-slot glyph. No effects with empty_effect_icon off sends nothing.
 */
package com.jaldeno.infuseSMP.Commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jaldeno.infuseSMP.Managers.CooldownManager;
import com.jaldeno.infuseSMP.PluginTestBase;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class ActionBarUpdaterTest extends PluginTestBase {

    @Test
    void showsTimeIconIconTimeForAnActiveAndACoolingEffect() {
        StandInPlayer player = server.join();
        effects.setEffect(player.getUniqueId(), "1", "\u00a74Strength Effect");
        // The extra 500 ms allows for real time passing before the bar is built: about 75.5 s left
        // shows as 1:15, so the seconds are rounded down.
        CooldownManager.setEffectActive(player.getUniqueId(), "st", 75_500);
        effects.setEffect(player.getUniqueId(), "2", "\u00a7bAugmented Frost Effect");
        CooldownManager.setCooldown(player.getUniqueId(), "frost", 9_500);

        server.tick(20);

        // Active time in the effect's dark red, cooldown time in white, both bold; the rest in the
        // default white.
        assertEquals("\u00a74\u00a7l1:15\u00a7f \uE014 \uE031 \u00a7f\u00a7l0:09\u00a7f", player.getActionBar());
    }

    @Test
    void anEffectWithNoKeyShowsTheEmptySlotIcon() {
        StandInPlayer player = server.join();
        effects.setEffect(player.getUniqueId(), "1", "\u00a77Mystery Effect");

        server.tick(20);

        assertEquals("\u00a7f\uE058 \uE058", player.getActionBar());
    }

    @Test
    void nothingIsSentWithoutEffectsWhenTheEmptyIconIsOff() {
        StandInPlayer player = server.join();
        // This is set after the player joins but before any tick, so the updater must read the
        // config on each run, not once at start.
        plugin.getConfig().set("empty_effect_icon", false);

        server.tick(20);

        assertNull(player.getActionBar());
    }
}
