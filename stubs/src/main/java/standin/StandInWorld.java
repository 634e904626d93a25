// A stand-in world, not a real one: it keeps every particle spawned in it, and, like a world of a
// region-threaded server, takes them only from the thread of the region that owns it.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;

public class StandInWorld implements World {

    /** One spawnParticle call: data is null for a particle spawned without data. */
    public record Spawned(Particle particle, Location location, int count, Object data) {
    }

    private final List<Spawned> particles = new ArrayList<>();
    private boolean onRegionThread;

    /** Runs the body as the thread of the region that owns this world. */
    void runAsRegion(Runnable body) {
        onRegionThread = true;
        try {
            body.run();
        } finally {
            onRegionThread = false;
        }
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, extra, null);
    }

    @Override
    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data) {
        if (!onRegionThread) throw new IllegalStateException("Particles spawned off the thread of the region that owns the world");
        particles.add(new Spawned(particle, location, count, data));
    }

    public List<Spawned> getParticles() {
        return Collections.unmodifiableList(particles);
    }
}
