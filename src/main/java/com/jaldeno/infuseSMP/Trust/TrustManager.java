/*
 * Records which players each caster trusts, holding the data in memory and mirroring it to
 * trust.yml in the given data folder. The constructor creates the file if it is absent and loads
 * it, and then every change from addTrust or removeTrust rewrites the whole file. isTrusted
 * answers from memory alone. A caster is never stored in their own set, yet always counts as
 * trusting themselves.
 */
package com.jaldeno.infuseSMP.Trust;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class TrustManager {

    /**
     * Invariant kept by load, add and remove: no caster maps to an empty set, and no set contains
     * its own caster.
     */
    private final Map<UUID, Set<UUID>> trustMap; // Map of caster UUID to set of trusted player UUIDs
    private final File trustFile;
    private FileConfiguration trustConfig;

    public TrustManager(File dataFolder) {
        this.trustMap = new HashMap<>();
        this.trustFile = new File(dataFolder, "trust.yml");

        // If creating the file fails, the stack trace is printed and construction still carries on
        // to load and read it.
        if (!trustFile.exists()) {
            try {
                trustFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        this.trustConfig = YamlConfiguration.loadConfiguration(trustFile);
        loadTrustData();
    }

    // Add a player to the trusted list
    public void addTrust(Player caster, Player trusted) {
        if (caster == null || trusted == null) return;
        if (caster.getUniqueId().equals(trusted.getUniqueId())) return; // Prevent self-trusting

        // Adding a UUID that is already trusted leaves the set unchanged but still rewrites the
        // file.
        trustMap.computeIfAbsent(caster.getUniqueId(), k -> new HashSet<>()).add(trusted.getUniqueId());
        saveTrustData();
    }

    // Remove a player from the trusted list
    public void removeTrust(Player caster, Player trusted) {
        if (caster == null || trusted == null) return;
        if (caster.getUniqueId().equals(trusted.getUniqueId())) return; // Prevent self-untrusting

        // When the caster has no set, nothing changes and nothing is saved. When a set exists, the
        // file is rewritten even if the trusted player was not in it.
        Set<UUID> trustedSet = trustMap.get(caster.getUniqueId());
        if (trustedSet != null) {
            trustedSet.remove(trusted.getUniqueId());
            // Dropping the emptied set keeps the no-empty-set invariant that loadTrustData also
            // follows.
            if (trustedSet.isEmpty()) {
                trustMap.remove(caster.getUniqueId());
            }
            saveTrustData();
        }
    }

    // Check if a player is trusted by the caster
    public boolean isTrusted(Player player, Player caster) {
        if (player == null || caster == null) return false;
        // Self-trust is answered here without any map entry, which is why add and remove reject
        // self-pairs.
        if (player.getUniqueId().equals(caster.getUniqueId())) return true; // Caster trusts themselves

        Set<UUID> trustedSet = trustMap.get(caster.getUniqueId());
        return trustedSet != null && trustedSet.contains(player.getUniqueId());
    }

    // Load trust data from trust.yml
    private void loadTrustData() {
        trustMap.clear();
        // Reads only top-level keys. A key that is not a valid UUID, for example "abc", is skipped
        // along with its list.
        for (String casterUUIDString : trustConfig.getKeys(false)) {
            UUID casterUUID;
            try {
                casterUUID = UUID.fromString(casterUUIDString);
            } catch (IllegalArgumentException e) {
                continue; // Skip invalid UUIDs
            }

            List<String> trustedUUIDStrings = trustConfig.getStringList(casterUUIDString);
            Set<UUID> trustedSet = new HashSet<>();
            for (String trustedUUIDStr : trustedUUIDStrings) {
                try {
                    UUID trustedUUID = UUID.fromString(trustedUUIDStr);
                    // Invalid entries and entries equal to the caster are silently dropped, so a
                    // hand-edited file cannot break the invariant.
                    if (!trustedUUID.equals(casterUUID)) { // Only add if not the caster
                        trustedSet.add(trustedUUID);
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (!trustedSet.isEmpty()) {
                trustMap.put(casterUUID, trustedSet);
            }
        }
    }

    // Save trust data to trust.yml
    private void saveTrustData() {
        // All existing keys are cleared first so that casters removed from the map also disappear
        // from the file; without this their old lists would be saved again.
        for (String key : trustConfig.getKeys(false)) {
            trustConfig.set(key, null);
        }
        for (Map.Entry<UUID, Set<UUID>> entry : trustMap.entrySet()) {
            String casterUUID = entry.getKey().toString();
            List<String> trustedUUIDs = entry.getValue().stream()
                    .map(UUID::toString)
                    .collect(Collectors.toList());
            trustConfig.set(casterUUID, trustedUUIDs);
        }
        try {
            // If saving fails, the in-memory map keeps the change, so memory and file disagree
            // until a later save succeeds.
            trustConfig.save(trustFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
