package com.renmelin.smithsmark;

import static com.renmelin.smithsmark.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.renmelin.smithsmark.core.Upgrade;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Drives the workbench as a player: right-click, slots, the screen's buttons, close. */
class WorkbenchTest {
    // The screen's leftPos and topPos in the stand-in's 427×240 window
    private static final int LEFT = 125, TOP = 1;

    private static SmithingScreen open(String equipment, String component, String blueprint) throws Exception {
        start();
        BlockPos pos = new BlockPos(2, 0, 0);
        level.setBlock(pos, SmithsMark.WORKBENCH.get().defaultBlockState(), 3);
        player.gameMode.useItemOn(player, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        String[] inputs = {equipment, component, blueprint};
        for (int i = 0; i < 3; i++) if (inputs[i] != null) player.containerMenu.getSlot(i).set(stack(inputs[i]));
        return screen();
    }

    private static SmithingScreen screen() {
        player.containerMenu.broadcastChanges();
        SmithingScreen screen = (SmithingScreen) Minecraft.getInstance().screen;
        screen.tick();
        return screen;
    }

    private static ItemStack equipment() {
        return player.containerMenu.getSlot(0).getItem();
    }

    @Test
    void installTakesLevelsComponentAndBlueprint() throws Exception {
        SmithingScreen screen = open("iron_pickaxe", "smithsmark:stonebreaker_component", null);
        player.experienceLevel = 3;
        screen.mouseClicked(LEFT + 10, TOP + 56, 0);
        assertEquals(Set.of(Upgrade.STONEBREAKER), EquipmentData.read(equipment()));
        assertEquals(1, player.experienceLevel);
        assertTrue(player.containerMenu.getSlot(1).getItem().isEmpty());

        screen = open("iron_pickaxe", "smithsmark:vein_hook_component", null);
        player.experienceLevel = 5;
        screen.mouseClicked(LEFT + 10, TOP + 56, 0);
        assertEquals("Needs the matching blueprint", message());
        player.containerMenu.getSlot(2).set(stack("smithsmark:vein_hook_blueprint"));
        screen().mouseClicked(LEFT + 10, TOP + 56, 0);
        assertEquals(Set.of(Upgrade.VEIN_HOOK), EquipmentData.read(equipment()));
        assertEquals(0, player.experienceLevel);
        assertTrue(player.containerMenu.getSlot(2).getItem().isEmpty());
    }

    @Test
    void refusalsShowTheirTextAndCreativePaysNothing() throws Exception {
        start();
        Object[][] cases = {{upgraded("iron_pickaxe", Upgrade.STONEBREAKER), "stonebreaker", "Already installed"},
                {stack("iron_pickaxe"), "timber_edge", "Does not fit this item"},
                {upgraded("iron_pickaxe", Upgrade.VEIN_HOOK), "ore_bite", "Not enough free slots"},
                {upgraded("diamond_pickaxe", Upgrade.VEIN_HOOK), "delver", "Only one active upgrade per item"},
                {stack("iron_pickaxe"), "delver", "Not enough levels"}};
        for (Object[] c : cases) {
            SmithingScreen screen = open(null, "smithsmark:" + c[1] + "_component", "smithsmark:delver_blueprint");
            player.containerMenu.getSlot(0).set((ItemStack) c[0]);
            player.experienceLevel = 4;
            screen().mouseClicked(LEFT + 10, TOP + 56, 0);
            assertEquals(c[2], message());
        }
        player.getAbilities().instabuild = true;
        screen().mouseClicked(LEFT + 10, TOP + 56, 0);
        assertEquals(Set.of(Upgrade.DELVER), EquipmentData.read(equipment()));
        assertEquals(4, player.experienceLevel);
    }

    @Test
    void removeRefundsAndReplaceCostsOneMore() throws Exception {
        SmithingScreen screen = open(null, "smithsmark:ore_bite_component", null);
        player.containerMenu.getSlot(0).set(upgraded("iron_pickaxe", Upgrade.STONEBREAKER));
        player.experienceLevel = 10;
        screen().mouseClicked(LEFT + 150, TOP + 76, 0);
        assertEquals(Set.of(Upgrade.ORE_BITE), EquipmentData.read(equipment()));
        assertEquals(7, player.experienceLevel);
        assertEquals("smithsmark:stonebreaker_component", player.getInventory().getItem(0).getItem().toString());
        screen().mouseClicked(LEFT + 130, TOP + 76, 0);
        assertTrue(EquipmentData.read(equipment()).isEmpty());
        assertEquals(6, player.experienceLevel);
        assertEquals("smithsmark:ore_bite_component", player.getInventory().getItem(1).getItem().toString());
    }

    @Test
    void screenShowsLabelsInstalledSlotsAndPreview() throws Exception {
        open(null, "smithsmark:vein_hook_component", null);
        player.containerMenu.getSlot(0).set(upgraded("iron_pickaxe", Upgrade.STONEBREAKER));
        GuiGraphics graphics = new GuiGraphics(427, 240);
        screen().render(graphics, LEFT + 10, TOP + 56, 0);
        assertTrue(graphics.texts.containsAll(java.util.List.of("Equipment", "Component", "Blueprint", "Stonebreaker", "Slots: 1/2",
                "Install (5 levels)", "Needs the matching blueprint")), graphics.texts.toString());
    }

    @Test
    void shiftClickRoutesItemsAndCloseReturnsThem() throws Exception {
        open(null, null, null);
        Inventory inventory = player.getInventory();
        String[] items = {"smithsmark:feller_blueprint", "smithsmark:feller_component", "iron_axe", "iron_axe"};
        for (int i = 0; i < 4; i++) inventory.setItem(i, stack(items[i]));
        for (int i = 0; i < 4; i++) player.containerMenu.quickMoveStack(player, 30 + i);
        assertEquals("smithsmark:feller_blueprint", player.containerMenu.getSlot(2).getItem().getItem().toString());
        assertEquals("smithsmark:feller_component", player.containerMenu.getSlot(1).getItem().getItem().toString());
        assertEquals("minecraft:iron_axe", equipment().getItem().toString());
        assertEquals("minecraft:iron_axe", inventory.getItem(3).getItem().toString());
        player.containerMenu.quickMoveStack(player, 0);
        assertEquals("minecraft:iron_axe", inventory.getItem(8).getItem().toString());
        player.closeContainer();
        assertEquals(4, java.util.stream.IntStream.range(0, 36).filter(i -> !inventory.getItem(i).isEmpty()).count());
        assertNull(Minecraft.getInstance().screen);
    }
}
