// Host stand-in: AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> type;
    public AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.type = type;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return type; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }
    public abstract boolean stillValid(Player player);
    public abstract ItemStack quickMoveStack(Player player, int index);
    public boolean clickMenuButton(Player player, int id) { return false; }

    /**
     * Empty here; Minecraft returns the carried stack to the player.
     */
    public void removed(Player player) {
    }

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.position().distanceToSqr(Vec3.atCenterOf(pos)) <= 64.0, true);
    }

    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.removeItem(i, container.getItem(i).getCount());
            if (!stack.isEmpty() && !player.getInventory().add(stack)) player.drop(stack, false);
        }
    }

    public void broadcastChanges() {
        if (remote == null) return;
        // Instead of Minecraft's network sync, copies items into the remote menu's matching slots,
        // skipping slots that share a container.
        for (int i = 0; i < slots.size(); i++) {
            if (remote.slots.get(i).container != slots.get(i).container) remote.slots.get(i).set(slots.get(i).getItem().copy());
        }
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.getItem();
                int max = slot.getMaxStackSize(stack);
                // Custom data is compared by reference, so equal but distinct data never merges;
                // Minecraft compares all components by value.
                if (pass == 0 && !there.isEmpty() && there.getItem() == stack.getItem() && there.getOrDefault(net.minecraft.core.component.DataComponents.CUSTOM_DATA, null) == stack.getOrDefault(net.minecraft.core.component.DataComponents.CUSTOM_DATA, null) && there.getCount() < max) {
                    int add = Math.min(stack.getCount(), max - there.getCount());
                    there.grow(add);
                    stack.shrink(add);
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && there.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.copyWithCount(Math.min(stack.getCount(), max)));
                    stack.shrink(Math.min(stack.getCount(), max));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

}
