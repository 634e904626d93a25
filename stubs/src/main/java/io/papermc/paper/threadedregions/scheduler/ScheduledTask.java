// Stand-in for io.papermc.paper.threadedregions.scheduler.ScheduledTask of the Paper API: the
// plug-in calls none of its members.
package io.papermc.paper.threadedregions.scheduler;

public interface ScheduledTask {
}
