package com.jaldeno.infuseSMP.Infuses;

import org.bukkit.Color;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * Coloured dust around a player, centred one block above the feet. The augmented form is twice
 * as dense and larger, so the two can be told apart in game.
 */
public class Particles {

    public static void spawnEffect2(Player player, Color color) {
        player.getWorld().spawnParticle(Particle.DUST, player.getLocation().add(0, 1, 0), 10, 0.4, 0.6, 0.4, 0, new Particle.DustOptions(color, 1.0F));
    }

    public static void spawnAugmented(Player player, Color color) {
        player.getWorld().spawnParticle(Particle.DUST, player.getLocation().add(0, 1, 0), 20, 0.4, 0.6, 0.4, 0, new Particle.DustOptions(color, 1.5F));
    }
}
