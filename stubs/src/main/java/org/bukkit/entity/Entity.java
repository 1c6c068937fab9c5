// Stand-in for Bukkit's Entity: anything in a world with a name.
package org.bukkit.entity;

public interface Entity {
	String getName();
}
