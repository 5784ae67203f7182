package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for a player; the host sets where it looks and what it holds.
 */
public abstract class Player {
    private final UUID uuid;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    public Vec3 look = new Vec3(0, 0, 1);
    public ItemStack mainHand = new ItemStack("air", 0, 0);
    /** The hand whose tool broke, once the break effect has shown. */
    public InteractionHand brokenHand;

    protected Player(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID m_20148_() {
        return uuid;
    }

    /**
     * The look vector.
     */
    public Vec3 m_20154_() {
        return look;
    }

    /**
     * The main-hand stack.
     */
    public ItemStack m_21205_() {
        return mainHand;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * Show that the tool in a hand broke.
     */
    public void m_21190_(InteractionHand hand) {
        // Only records the hand; the game shows break particles and sound.
        brokenHand = hand;
    }
}
