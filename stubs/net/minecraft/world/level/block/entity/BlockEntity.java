package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for a block entity: what a block such as a shulker box keeps beside its state.
 */
public class BlockEntity {
    /** The items it holds. */
    public final List<ItemStack> items = new ArrayList<>();
}
