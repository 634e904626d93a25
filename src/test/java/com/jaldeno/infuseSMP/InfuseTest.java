/*
 * Checks what enabling the plug-in leaves behind: the three data files, messages read from
 * messages.yml, and a working action bar, particle task and placeholder expansion for a player. It
 * also checks that trust is one-way per caster and saved to trust.yml at once. A caster always
 * trusts themself without being stored, and only keys and entries that parse as UUIDs are loaded.
 */
package com.jaldeno.infuseSMP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaldeno.infuseSMP.Trust.TrustManager;

import java.io.File;
import java.nio.file.Files;

import me.clip.placeholderapi.PlaceholderAPI;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class InfuseTest extends PluginTestBase {

    @Test
    void enablingWritesTheDataFilesStartsBothTasksAndRegistersTheExpansion() {
        File dataFolder = new File(serverFolder, "plugins/InfuseSMP");
        assertTrue(new File(dataFolder, "config.yml").isFile());
        assertTrue(new File(dataFolder, "messages.yml").isFile());
        // trust.yml exists right after enabling, before any trust is added, so creating the
        // TrustManager already writes it.
        assertTrue(new File(dataFolder, "trust.yml").isFile());
        assertEquals("\u00a74Strength Effect", plugin.getMessages().getString("strength.effect_name", null));

        StandInPlayer player = server.join();
        effects.setEffect(player.getUniqueId(), "1", "\u00a7aEmerald Effect");
        // The particles reach the player's region one tick after the particle task runs.
        server.tick(2);

        assertNotNull(player.getActionBar());
        assertFalse(player.getWorld().getParticles().isEmpty());
        assertEquals("\uE012", PlaceholderAPI.setPlaceholders(player, "%infuse_first_effect%"));
    }

    @Test
    void trustIsKeptPerCasterAndReadBackFromTrustYml() {
        StandInPlayer caster = server.join();
        StandInPlayer friend = server.join();
        TrustManager trust = plugin.getTrustManager();

        trust.addTrust(caster, friend);
        // isTrusted takes the trusted player first and the caster second; the reverse pair stays
        // false.
        assertTrue(trust.isTrusted(friend, caster));
        assertFalse(trust.isTrusted(caster, friend));
        // A fresh TrustManager on the same folder reads trust.yml, so addTrust must have saved
        // straight away.
        assertTrue(new TrustManager(plugin.getDataFolder()).isTrusted(friend, caster));

        trust.removeTrust(caster, friend);
        assertFalse(trust.isTrusted(friend, caster));
        assertFalse(new TrustManager(plugin.getDataFolder()).isTrusted(friend, caster));
    }

    @Test
    void selfTrustIsNeverStoredYetAlwaysHolds() throws Exception {
        StandInPlayer caster = server.join();
        plugin.getTrustManager().addTrust(caster, caster);

        assertTrue(plugin.getTrustManager().isTrusted(caster, caster));
        // The caster's UUID appears nowhere in trust.yml, neither as a key nor as an entry.
        assertFalse(Files.readString(new File(plugin.getDataFolder(), "trust.yml").toPath()).contains(caster.getUniqueId().toString()));
    }

    @Test
    void keysAndEntriesThatAreNotUuidsAreSkipped() throws Exception {
        StandInPlayer caster = server.join();
        StandInPlayer friend = server.join();
        Files.writeString(new File(plugin.getDataFolder(), "trust.yml").toPath(),
                "not-a-uuid:\n- " + friend.getUniqueId() + "\n"
                + caster.getUniqueId() + ":\n- also-not-a-uuid\n- " + friend.getUniqueId() + "\n");

        TrustManager trust = new TrustManager(plugin.getDataFolder());

        // The friend is still found after the bad entry ahead of it in the caster's list, so one
        // bad entry does not drop the rest.
        assertTrue(trust.isTrusted(friend, caster));
        // The next save wipes what the loader skipped.
        trust.removeTrust(caster, friend);
        assertFalse(Files.readString(new File(plugin.getDataFolder(), "trust.yml").toPath()).contains("not-a-uuid"));
    }
}
