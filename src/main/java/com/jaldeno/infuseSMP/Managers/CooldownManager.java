package com.jaldeno.infuseSMP.Managers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps, per player and per cooldown key ("st", "speed", "end_first", ...), when an effect's
 * active time and its cooldown end. A timer ends by itself once its end has passed.
 */
public class CooldownManager {

    private static final Map<UUID, Map<String, Long>> activeUntil = new HashMap<>();
    private static final Map<UUID, Map<String, Long>> cooldownUntil = new HashMap<>();

    public static void setEffectActive(UUID uuid, String key, long millis) {
        activeUntil.computeIfAbsent(uuid, k -> new HashMap<>()).put(key, System.currentTimeMillis() + millis);
    }

    public static void setCooldown(UUID uuid, String key, long millis) {
        cooldownUntil.computeIfAbsent(uuid, k -> new HashMap<>()).put(key, System.currentTimeMillis() + millis);
    }

    public static boolean isEffectActive(UUID uuid, String key) {
        return getEffectTimeLeft(uuid, key) > 0;
    }

    public static boolean isOnCooldown(UUID uuid, String key) {
        return getCooldownTimeLeft(uuid, key) > 0;
    }

    // Milliseconds left, never negative
    public static long getEffectTimeLeft(UUID uuid, String key) {
        return timeLeft(activeUntil, uuid, key);
    }

    public static long getCooldownTimeLeft(UUID uuid, String key) {
        return timeLeft(cooldownUntil, uuid, key);
    }

    private static long timeLeft(Map<UUID, Map<String, Long>> timers, UUID uuid, String key) {
        Long end = timers.getOrDefault(uuid, Map.of()).get(key);
        return end == null ? 0 : Math.max(0, end - System.currentTimeMillis());
    }
}
