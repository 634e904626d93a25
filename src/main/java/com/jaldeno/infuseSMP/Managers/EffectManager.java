package com.jaldeno.infuseSMP.Managers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps each player's two effects by slot, "1" and "2", as their display names with colour codes
 * included. The map is shared, so every instance sees the same effects.
 */
public class EffectManager {

    private static final Map<UUID, Map<String, String>> effects = new HashMap<>();

    // The effect in the slot, or null when the slot is empty
    public String getEffect(UUID uuid, String slot) {
        Map<String, String> slots = effects.get(uuid);
        return slots == null ? null : slots.get(slot);
    }

    // A null name empties the slot
    public void setEffect(UUID uuid, String slot, String name) {
        if (name == null) {
            Map<String, String> slots = effects.get(uuid);
            if (slots != null) slots.remove(slot);
            return;
        }
        effects.computeIfAbsent(uuid, k -> new HashMap<>()).put(slot, name);
    }
}
