// A stand-in online player, not a real one: it keeps the last action-bar text that reached it.
package standin;

import io.papermc.paper.threadedregions.scheduler.EntityScheduler;

import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class StandInPlayer implements Player {

    private final UUID uniqueId;
    private final StandInWorld world;
    private final EntityScheduler scheduler;
    private String actionBar;

    StandInPlayer(UUID uniqueId, StandInWorld world, EntityScheduler scheduler) {
        this.uniqueId = uniqueId;
        this.world = world;
        this.scheduler = scheduler;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public StandInWorld getWorld() {
        return world;
    }

    @Override
    public Location getLocation() {
        return new Location(world, 0, 64, 0);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent... components) {
                if (position == ChatMessageType.ACTION_BAR) actionBar = BaseComponent.toLegacyText(components);
            }
        };
    }

    @Override
    public EntityScheduler getScheduler() {
        return scheduler;
    }

    /** The last action-bar text sent to this player, in legacy colour codes, or null. */
    public String getActionBar() {
        return actionBar;
    }
}
