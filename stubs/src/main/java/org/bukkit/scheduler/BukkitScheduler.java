// Stand-in for org.bukkit.scheduler.BukkitScheduler of the Paper API: only what BukkitRunnable
// hands on to.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

    BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
