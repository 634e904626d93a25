// Stand-in for org.bukkit.Server of the Paper API: only the members that Bukkit hands on to.
package org.bukkit;

import io.papermc.paper.threadedregions.scheduler.GlobalRegionScheduler;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    Collection<? extends Player> getOnlinePlayers();

    GlobalRegionScheduler getGlobalRegionScheduler();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();
}
