/*
 * Workbench container with three input slots: equipment in 0, component in 1 and blueprint in 2,
 * followed by the player inventory. The screen calls installed, capacity, incoming and preview to
 * show state and cost. clickMenuButton applies changes on the server: it checks them with
 * UpgradeRules, charges levels, rewrites the equipment's upgrade list, consumes inputs and refunds
 * a removed component. The inputs sit in a container owned by the menu and are handed back to the
 * player when it closes.
 */
package com.renmelin.smithsmark;

import com.renmelin.smithsmark.core.Upgrade;
import com.renmelin.smithsmark.core.UpgradeRules;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class SmithingMenu extends AbstractContainerMenu {
    /**
     * The inputs live only as long as this menu and are not stored in the workbench block.
     */
    private final SimpleContainer input = new SimpleContainer(3);
    private final ContainerLevelAccess access;

    public SmithingMenu(int id, Inventory inventory) {
        // Client-side constructor; NULL access has no world position, so the clearing lambda in
        // removed() does not run here.
        this(id, inventory, ContainerLevelAccess.NULL);
    }

    public SmithingMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        super(SmithsMark.MENU.get(), id);
        this.access = access;
        // The equipment slot holds one item, matching clickMenuButton, which refuses counts other
        // than 1.
        addSlot(new Slot(input, 0, 26, 30) {
            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });
        addSlot(new Slot(input, 1, 80, 30));
        addSlot(new Slot(input, 2, 134, 30));
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 156 + row * 18));
        for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col, 8 + col * 18, 214));
    }

    public List<Upgrade> installed() {
        // Each call returns a new ArrayList.
        return new ArrayList<>(EquipmentData.read(input.getItem(0)));
    }

    public int capacity() {
        // An empty equipment slot reports zero capacity without asking EquipmentData.
        return input.getItem(0).isEmpty() ? 0 : EquipmentData.capacity(input.getItem(0));
    }

    public Upgrade incoming() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(input.getItem(1).getItem());
        // Gives null unless slot 1 holds a smithsmark "_component" item whose stripped path names
        // a known upgrade.
        return id.getNamespace().equals("smithsmark") && id.getPath().endsWith("_component") ? Upgrade.byId(id.getPath().replace("_component", "")).orElse(null) : null;
    }

    /**
     * Builds the text for a screen tooltip; replaced is null for a plain install or a listed
     * upgrade for a replace, and creative players get an unlimited level budget.
     */
    public Component preview(Player player, Upgrade replaced) {
        Upgrade upgrade = incoming();
        if (upgrade == null) return Component.translatable("gui.smithsmark.component");
        // Only the exact blueprint for this upgrade counts, e.g. upgrade "x" needs
        // "smithsmark:x_blueprint".
        boolean blueprint = BuiltInRegistries.ITEM.getKey(input.getItem(2).getItem()).toString().equals("smithsmark:" + upgrade.id + "_blueprint");
        var result = UpgradeRules.install(EquipmentData.read(input.getItem(0)), upgrade, EquipmentData.categories(input.getItem(0)), capacity(), true, blueprint, player.getAbilities().instabuild ? Integer.MAX_VALUE : player.experienceLevel, replaced);
        // A failure's enum name, lowercased, becomes the suffix of the error translation key.
        return result.allowed() ? Component.translatable("gui.smithsmark.install_cost", result.levels()) : Component.translatable("error.smithsmark." + result.failure().name().toLowerCase());
    }

    @Override
    public boolean stillValid(Player player) {
        return stillValid(access, player, SmithsMark.WORKBENCH.get());
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Closing the menu returns the inputs to the player when the menu has a real world
        // position.
        access.execute((world, pos) -> clearContainer(player, input));
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        if (index < 0 || index >= slots.size()) return ItemStack.EMPTY;
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem(), copy = stack.copy();
        if (index < 3) {
            // Items from the three input slots go into the player inventory, filled from the end
            // of the range, so the hotbar first.
            if (!moveItemStackTo(stack, 3, 39, true)) return ItemStack.EMPTY;
        } else {
            // Shift-clicks are routed by item path: blueprints to slot 2, components to slot 1,
            // and everything else to the single-item equipment slot.
            int target = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath().endsWith("_blueprint") ? 2 : BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath().endsWith("_component") ? 1 : 0;
            if (!moveItemStackTo(stack, target, target + 1, false)) return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        slot.onTake(player, stack);
        return copy;
    }

    private void fail(Player player, String key) {
        player.displayClientMessage(Component.translatable("error.smithsmark." + key), true);
    }

    @Override
    public boolean clickMenuButton(Player player, int button) {
        // Changes apply only on the server, and only while the player is still close enough to the
        // workbench.
        if (player.level().isClientSide || !stillValid(player)) return false;
        ItemStack equipment = input.getItem(0);
        if (equipment.isEmpty() || equipment.getCount() != 1) return false;
        var installed = EquipmentData.read(equipment);
        var list = new ArrayList<>(installed);
        Upgrade removed = null;
        // 0 installs, 10-13 remove the listed upgrade, 20-23 replace it with the incoming one
        if (button >= 10 && button < 14) {
            int i = button - 10;
            // A button for a row with no installed upgrade does nothing.
            if (i >= list.size()) return false;
            removed = list.get(i);
        } else if (button >= 20 && button < 24) {
            int i = button - 20;
            if (i >= list.size()) return false;
            removed = list.get(i);
        } else if (button != 0) {
            return false;
        }
        boolean removeOnly = button >= 10 && button < 14;
        // Removing alone costs a flat 1 level, while installs and replaces take their cost from
        // UpgradeRules.
        int cost = 1;
        Upgrade incoming = null;
        if (!removeOnly) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(input.getItem(1).getItem());
            if (!id.getNamespace().equals("smithsmark") || !id.getPath().endsWith("_component")) return false;
            incoming = Upgrade.byId(id.getPath().replace("_component", "")).orElse(null);
            if (incoming == null) return false;
            ResourceLocation blueprint = BuiltInRegistries.ITEM.getKey(input.getItem(2).getItem());
            boolean matching = blueprint.toString().equals("smithsmark:" + incoming.id + "_blueprint");
            // The upgrade being replaced is handed to UpgradeRules along with the list it still
            // sits in.
            var result = UpgradeRules.install(installed, incoming, EquipmentData.categories(equipment), EquipmentData.capacity(equipment), true, matching, player.getAbilities().instabuild ? Integer.MAX_VALUE : player.experienceLevel, removed);
            if (!result.allowed()) {
                fail(player, result.failure().name().toLowerCase());
                return false;
            }
            cost = result.levels();
        }
        // The level check runs for every action, including remove-only, which UpgradeRules never
        // sees.
        if (!player.getAbilities().instabuild && player.experienceLevel < cost) {
            fail(player, "levels");
            return false;
        }
        // The edited list is written to a copy, which then replaces the equipment in slot 0.
        ItemStack output = equipment.copy();
        if (removed != null) installed.remove(removed);
        if (incoming != null) installed.add(incoming);
        EquipmentData.write(output, installed);
        input.setItem(0, output);
        if (incoming != null) {
            input.removeItem(1, 1);
            // One component is always consumed on install or replace; the blueprint is consumed
            // only for special upgrades.
            if (incoming.special) input.removeItem(2, 1);
        }
        if (!player.getAbilities().instabuild) player.giveExperienceLevels(-cost);
        if (removed != null) {
            ItemStack refund = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("smithsmark", removed.id + "_component")));
            // The removed upgrade comes back as its component item, dropped at the player's feet
            // if the inventory is full.
            if (!player.getInventory().add(refund)) player.drop(refund, false);
        }
        input.setChanged();
        // Without this sync the client would keep showing the old inputs and upgrade list.
        broadcastChanges();
        return true;
    }
}
