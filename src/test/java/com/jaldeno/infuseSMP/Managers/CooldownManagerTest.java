/*
 * Checks that a timer ends by itself once the clock passes it and then reads as zero, not
 * negative. It also checks that an active timer and a cooldown under the same key are kept apart.
 */
package com.jaldeno.infuseSMP.Managers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class CooldownManagerTest {

    @Test
    void timersRunOutByThemselvesAndNeverGoNegative() throws InterruptedException {
        UUID uuid = UUID.randomUUID();
        CooldownManager.setEffectActive(uuid, "st", 30);
        CooldownManager.setCooldown(uuid, "st", 60_000);
        assertTrue(CooldownManager.isEffectActive(uuid, "st"));
        assertFalse(CooldownManager.isOnCooldown(uuid, "speed"));

        // 60 ms outlasts the 30 ms active timer but not the one-minute cooldown.
        Thread.sleep(60);

        assertFalse(CooldownManager.isEffectActive(uuid, "st"));
        assertEquals(0, CooldownManager.getEffectTimeLeft(uuid, "st"));
        assertTrue(CooldownManager.isOnCooldown(uuid, "st"));
    }
}
