package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for a kind of block: a name, a hardness, a negative one meaning unbreakable, and the
 * experience it drops. It has one state and drops one of itself, holding its block entity's items.
 */
public class Block {
    public static final Block AIR = new Block("air", 0);

    public final String name;
    public final float hardness;
    public final int experience;
    public final BlockState state = new BlockState(this);

    public Block(String name, float hardness) {
        this(name, hardness, 0);
    }

    public Block(String name, float hardness, int experience) {
        this.name = name;
        this.hardness = hardness;
        this.experience = experience;
    }

    /**
     * The drops of a block.
     */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Player entity, ItemStack tool) {
        // The game uses loot tables here.
        ItemStack drop = new ItemStack(state.m_60734_().name, 1, 0);
        if (blockEntity != null) drop.blockEntityItems = blockEntity.items;
        return List.of(drop);
    }

    /**
     * Drop an amount of experience at a position.
     */
    public void m_49805_(ServerLevel level, BlockPos pos, int amount) {
        level.experience += amount;
    }

    /**
     * Drop a stack in the world at a position.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // No client-side, empty-stack or gamerule check, unlike the game.
        level.dropped.computeIfAbsent(pos, p -> new ArrayList<>()).add(stack);
    }
}
