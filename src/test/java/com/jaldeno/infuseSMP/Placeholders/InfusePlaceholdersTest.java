/*
 * Resolves each infuse placeholder through PlaceholderAPI: per slot the icon, the time, the name
 * without codes and the name as stored. An unknown placeholder is left as written. An equipped
 * effect with neither timer gives an icon and an empty time.
 */
package com.jaldeno.infuseSMP.Placeholders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jaldeno.infuseSMP.Managers.CooldownManager;
import com.jaldeno.infuseSMP.PluginTestBase;

import me.clip.placeholderapi.PlaceholderAPI;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class InfusePlaceholdersTest extends PluginTestBase {

    @Test
    void resolvesEachInfusePlaceholderForAPlayerWithTwoEffects() {
        StandInPlayer player = server.join();
        effects.setEffect(player.getUniqueId(), "1", "\u00a76Fire Effect");
        CooldownManager.setEffectActive(player.getUniqueId(), "fire", 65_500);
        // A hex code has no key once only legacy codes are stripped, so the slot counts as empty
        // for the icon and the time.
        effects.setEffect(player.getUniqueId(), "2", "\u00a7#FF8800\u00a7lThief Effect");

        String text = "%infuse_first_effect%|%infuse_first_time%|%infuse_second_effect%|%infuse_second_time%|"
                + "%infuse_first_effect_raw%|%infuse_second_effect_raw%|%infuse_first_effect_name%|%infuse_second_effect_name%|%infuse_x%";

        // 65.5 s left shows as 1:05 in bold, in a hex colour written as §x and six
        // single-character codes, then a reset. The empty second time resolves to an empty string
        // rather than staying as placeholder text.
        assertEquals("\uE023|\u00a7x\u00a7E\u00a78\u00a75\u00a77\u00a72\u00a70\u00a7l1:05\u00a7r|\uE058||"
                + "Fire Effect|Thief Effect|\u00a76Fire Effect|\u00a7#FF8800\u00a7lThief Effect|%infuse_x%",
                PlaceholderAPI.setPlaceholders(player, text));
    }

    @Test
    void anEquippedEffectThatIsNeitherActiveNorCoolingShowsItsCooldownIconAndNoTime() {
        StandInPlayer player = server.join();
        effects.setEffect(player.getUniqueId(), "2", "\u00a75Augmented Apohpis Effect");

        // The second slot's time resolves to an empty string because this effect has no timer set
        // at all.
        assertEquals("\uE058|\uE057|", PlaceholderAPI.setPlaceholders(player, "%infuse_first_effect%|%infuse_second_effect%|%infuse_second_time%"));
    }
}
