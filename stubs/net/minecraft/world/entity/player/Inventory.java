package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for a player's inventory: 36 slots of up to 64 items.
 */
public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    /**
     * Add a stack, onto a stack of the same item and contents where it fits; false when it does not
     * fit.
     */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack held : items) {
            // Fixed 64 and no splitting, unlike the game.
            if (held.item.equals(stack.item) && held.blockEntityItems.equals(stack.blockEntityItems) && held.count + stack.count <= 64) {
                held.count += stack.count;
                return true;
            }
        }
        return items.size() < 36 && items.add(stack);
    }
}
