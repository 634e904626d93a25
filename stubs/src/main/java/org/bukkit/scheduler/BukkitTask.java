// Stand-in for org.bukkit.scheduler.BukkitTask of the Paper API: the plug-in calls none of its
// members.
package org.bukkit.scheduler;

public interface BukkitTask {
}
