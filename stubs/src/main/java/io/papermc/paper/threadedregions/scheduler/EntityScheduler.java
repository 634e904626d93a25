// Stand-in for io.papermc.paper.threadedregions.scheduler.EntityScheduler of the Paper API.
package io.papermc.paper.threadedregions.scheduler;

import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;

public interface EntityScheduler {

    /** Runs the task on the next tick, on the thread of the region that owns the entity. */
    ScheduledTask run(Plugin plugin, Consumer<ScheduledTask> task, Runnable retired);
}
