// Stand-in for org.bukkit.OfflinePlayer of the Paper API.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    UUID getUniqueId();
}
