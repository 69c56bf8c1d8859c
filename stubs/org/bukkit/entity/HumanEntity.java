// Stand-in for the Bukkit API's HumanEntity.
package org.bukkit.entity;

import java.util.UUID;

public interface HumanEntity {
	UUID getUniqueId();
}
