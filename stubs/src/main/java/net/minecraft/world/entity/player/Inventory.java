// Host stand-in: Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public final class Inventory extends SimpleContainer {
    public static final int OFFHAND = 40;
    public int selected;
    public Inventory() { super(41); }
    public ItemStack getSelected() { return getItem(selected); }

    public boolean add(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack slot = getItem(i);
            // Never merges stacks carrying custom data, even identical ones; Minecraft merges any
            // stacks with equal components.
            if (!slot.isEmpty() && slot.getItem() == stack.getItem() && slot.getMaxStackSize() > 1 && slot.getCount() < slot.getMaxStackSize()
                    && slot.getOrDefault(net.minecraft.core.component.DataComponents.CUSTOM_DATA, null) == null && stack.getOrDefault(net.minecraft.core.component.DataComponents.CUSTOM_DATA, null) == null) {
                int n = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(n);
                stack.shrink(n);
            }
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (getItem(i).isEmpty()) {
                setItem(i, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }
}
