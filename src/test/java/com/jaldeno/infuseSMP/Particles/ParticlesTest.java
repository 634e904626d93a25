package com.jaldeno.infuseSMP.Particles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaldeno.infuseSMP.PluginTestBase;

import java.util.List;

import org.bukkit.Color;
import org.bukkit.Particle;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInWorld.Spawned;

class ParticlesTest extends PluginTestBase {

    @Test
    void drawsEachSlotsParticlesAroundThePlayer() {
        StandInPlayer player = server.join();
        effects.setEffect(player.getUniqueId(), "1", "\u00a7aEmerald Effect");
        effects.setEffect(player.getUniqueId(), "2", "\u00a75Augmented Ender Effect");
        StandInPlayer invisible = server.join();
        effects.setEffect(invisible.getUniqueId(), "1", "\u00a75Invisibility Effect");

        // Each player stands in a region of its own: the run on tick 1 hands each player's bursts
        // to that region, which draws them on tick 2 (its world takes no particles from elsewhere).
        server.tick(2);

        List<Spawned> spawned = player.getWorld().getParticles();
        assertEquals(2, spawned.size());
        assertEquals(Particle.DUST, spawned.get(0).particle());
        assertEquals(Color.GREEN, ((Particle.DustOptions) spawned.get(0).data()).getColor());
        assertEquals(Particle.REVERSE_PORTAL, spawned.get(1).particle());
        assertEquals(65, spawned.get(1).location().getY());
        assertTrue(invisible.getWorld().getParticles().isEmpty());
    }
}
