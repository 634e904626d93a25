// A tiny stand-in for a Paper server, not a real one: it loads plug-ins the way a server does,
// lets its caller put players online, and advances ticks, running each scheduled task when due.
package standin;

import io.papermc.paper.threadedregions.scheduler.GlobalRegionScheduler;
import io.papermc.paper.threadedregions.scheduler.ScheduledTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler, GlobalRegionScheduler {

    private final File pluginsFolder;
    private final List<StandInPlayer> players = new ArrayList<>();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    /** Plug-ins get their data folders under folder/plugins; this becomes the server Bukkit answers for. */
    public StandInServer(File folder) {
        this.pluginsFolder = new File(folder, "plugins");
        Bukkit.setServer(this);
    }

    /**
     * Finds the plugin.yml on the classpath whose name is the one asked for, creates its main
     * class, gives it the data folder plugins/<name>/ and enables it.
     */
    public Plugin loadPlugin(String name) {
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
                Map<String, Object> description;
                try (InputStream in = url.openStream()) {
                    description = new Yaml().load(in);
                }
                if (!name.equals(description.get("name"))) continue;
                JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                        .getDeclaredConstructor().newInstance();
                plugin.init(name, new File(pluginsFolder, name));
                plugins.put(name, plugin);
                plugin.onEnable();
                return plugin;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the main class of " + name, e);
        }
        throw new IllegalArgumentException("No plugin.yml on the classpath names " + name);
    }

    /**
     * Puts a new player online, alone in a world of its own, so that the particles spawned around
     * each player can be told apart. That world is a region of its own: the player's scheduler runs
     * each task once, on the next tick, as that region's thread.
     */
    public StandInPlayer join() {
        StandInWorld world = new StandInWorld();
        StandInPlayer player = new StandInPlayer(UUID.randomUUID(), world,
                (plugin, task, retired) -> schedule(scheduled -> world.runAsRegion(() -> task.accept(scheduled)), 1, 0));
        players.add(player);
        return player;
    }

    /** Advances the given number of ticks, running each task on the ticks it is due; one with no period, once. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.nextTick == currentTick) {
                    if (task.period > 0) task.nextTick += task.period;
                    else tasks.remove(task);
                    task.body.accept(task);
                }
            }
        }
    }

    @Override
    public Collection<? extends StandInPlayer> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    @Override
    public GlobalRegionScheduler getGlobalRegionScheduler() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(scheduled -> task.run(), delay, period);
    }

    @Override
    public ScheduledTask runAtFixedRate(Plugin plugin, Consumer<ScheduledTask> task, long initialDelayTicks, long periodTicks) {
        return schedule(task::accept, initialDelayTicks, periodTicks);
    }

    /** A delay under one tick runs on the next tick. */
    private Task schedule(Consumer<Task> body, long delay, long period) {
        Task task = new Task(body, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    private static final class Task implements BukkitTask, ScheduledTask {

        private final Consumer<Task> body;
        private long nextTick;
        private final long period;

        private Task(Consumer<Task> body, long nextTick, long period) {
            this.body = body;
            this.nextTick = nextTick;
            this.period = period;
        }
    }
}
