package net.minecraftforge.network;

import net.minecraftforge.fml.LogicalSide;

/**
 * Stand-in for Forge's network directions; the stand-in channel only sends to the server.
 */
public enum NetworkDirection {
    PLAY_TO_SERVER(LogicalSide.SERVER);

    private final LogicalSide receptionSide;

    NetworkDirection(LogicalSide receptionSide) {
        this.receptionSide = receptionSide;
    }

    public LogicalSide getReceptionSide() {
        return receptionSide;
    }
}
