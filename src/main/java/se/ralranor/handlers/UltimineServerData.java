package se.ralranor.handlers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stores the active state of Ultimine for each player on the server
 */
public class UltimineServerData {
    /**
     * A player absent from the map counts as inactive. Entries are removed only by removePlayer.
     */
    private static final Map<UUID, Boolean> activeStates = new HashMap<>();

    public static void setActive(UUID playerId, boolean active) {
        activeStates.put(playerId, active);
    }

    public static boolean isActive(UUID playerId) {
        return activeStates.getOrDefault(playerId, false);
    }

    public static void removePlayer(UUID playerId) {
        activeStates.remove(playerId);
    }
}
