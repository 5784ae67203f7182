package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;

/**
 * Stand-in for a stack of items; an item with a maximum damage above 0 wears.
 */
public class ItemStack {
    public final String item;
    public int count;
    public final int maxDamage;
    public int damage;
    /** The items of the block entity the stack was dropped from, as a shulker box keeps them. */
    public List<ItemStack> blockEntityItems = List.of();

    public ItemStack(String item, int count, int maxDamage) {
        this.item = item;
        this.count = count;
        this.maxDamage = maxDamage;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count, maxDamage);
        copy.damage = damage;
        copy.blockEntityItems = blockEntityItems;
        return copy;
    }

    /**
     * Is empty.
     */
    public boolean m_41619_() {
        return count <= 0;
    }

    /**
     * Is damageable.
     */
    public boolean m_41763_() {
        return maxDamage > 0;
    }

    /**
     * Wear by an amount; once worn out the stack is used up and onBroken is told.
     */
    public <T extends Player> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // No creative or Unbreaking check, unlike the game.
        damage += amount;
        if (damage >= maxDamage) {
            count = 0;
            onBroken.accept(entity);
        }
    }
}
