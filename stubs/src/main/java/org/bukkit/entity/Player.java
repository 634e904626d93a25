// Stand-in for org.bukkit.entity.Player of the Paper API: only the members that the plug-in calls.
package org.bukkit.entity;

import io.papermc.paper.threadedregions.scheduler.EntityScheduler;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;

public interface Player extends OfflinePlayer {

    World getWorld();

    /** A new Location each call, so a caller's changes do not move the player. */
    Location getLocation();

    Spigot spigot();

    /** In the real API, inherited from Entity. */
    EntityScheduler getScheduler();

    class Spigot {

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
