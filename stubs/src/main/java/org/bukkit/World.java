// Stand-in for org.bukkit.World of the Paper API: only the two spawnParticle forms that the
// plug-in calls.
package org.bukkit;

public interface World {

    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);

    <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data);
}
