/*
 * Drives the Smithing Workbench through its menu and screen. open places the block, right-clicks
 * it with an empty hand and fills slots 0 equipment, 1 component, 2 blueprint. click presses a
 * point on the screen and returns the upgrades then on the equipment. Levels, messages and
 * inventory are read after each press.
 */
package com.renmelin.smithsmark;

import static com.renmelin.smithsmark.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.renmelin.smithsmark.core.Upgrade;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

/** Drives the workbench as a player: right-click, slots, the screen's buttons, close. */
class WorkbenchTest {
    /**
     * A null input leaves that slot empty, so a test can put an already upgraded stack there
     * afterwards.
     */
    private static void open(String... inputs) throws Exception {
        start();
        BlockPos pos = new BlockPos(2, 0, 0);
        level.setBlock(pos, SmithsMark.WORKBENCH.get().defaultBlockState(), 3);
        player.gameMode.useItemOn(player, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        for (int i = 0; i < inputs.length; i++) if (inputs[i] != null) slot(i, stack(inputs[i]));
    }

    private static void slot(int index, ItemStack stack) {
        player.containerMenu.getSlot(index).set(stack);
    }

    private static String slot(int index) {
        return player.containerMenu.getSlot(index).getItem().getItem().toString();
    }

    /**
     * Broadcasts menu changes and ticks the screen first, so it reflects the current slots.
     */
    private static SmithingScreen screen() {
        player.containerMenu.broadcastChanges();
        Minecraft.getInstance().screen.tick();
        return (SmithingScreen) Minecraft.getInstance().screen;
    }

    /** Clicks at a point of the screen's image, which the 427×240 window places at 125, 1. */
    private static Set<Upgrade> click(int x, int y) {
        screen().mouseClicked(125 + x, 1 + y, 0);
        return EquipmentData.read(player.containerMenu.getSlot(0).getItem());
    }

    @Test
    void installTakesLevelsComponentAndBlueprint() throws Exception {
        open("iron_pickaxe", "smithsmark:stonebreaker_component");
        player.experienceLevel = 3;
        // Point 10, 56 is Install: Stonebreaker costs 2 levels (3 → 1) and uses up the component.
        assertEquals(Set.of(Upgrade.STONEBREAKER), click(10, 56));
        assertEquals(1, player.experienceLevel);
        assertEquals("minecraft:air", slot(1));
        // Without its blueprint, Vein Hook is refused. With the blueprint, 5 levels are spent and
        // the blueprint is used up.
        open("iron_pickaxe", "smithsmark:vein_hook_component");
        player.experienceLevel = 5;
        click(10, 56);
        assertEquals("Needs the matching blueprint", message());
        slot(2, stack("smithsmark:vein_hook_blueprint"));
        assertEquals(Set.of(Upgrade.VEIN_HOOK), click(10, 56));
        assertEquals(0, player.experienceLevel);
        assertEquals("minecraft:air", slot(2));
    }

    @Test
    void refusalsShowTheirTextAndCreativePaysNothing() throws Exception {
        start();
        // Each row holds the equipment, the component id and the expected refusal; every case also
        // gets a Delver blueprint and 4 levels.
        Object[][] cases = {{upgraded("iron_pickaxe", Upgrade.STONEBREAKER), "stonebreaker", "Already installed"},
                {stack("iron_pickaxe"), "timber_edge", "Does not fit this item"},
                {upgraded("iron_pickaxe", Upgrade.VEIN_HOOK), "ore_bite", "Not enough free slots"},
                {upgraded("diamond_pickaxe", Upgrade.VEIN_HOOK), "delver", "Only one active upgrade per item"},
                {stack("iron_pickaxe"), "delver", "Not enough levels"}};
        for (Object[] c : cases) {
            open(null, "smithsmark:" + c[1] + "_component", "smithsmark:delver_blueprint");
            slot(0, (ItemStack) c[0]);
            player.experienceLevel = 4;
            click(10, 56);
            assertEquals(c[2], message());
        }
        // The last case, an iron pickaxe with Delver, is still open; in creative it installs and
        // the 4 levels stay.
        player.getAbilities().instabuild = true;
        assertEquals(Set.of(Upgrade.DELVER), click(10, 56));
        assertEquals(4, player.experienceLevel);
    }

    @Test
    void replaceCostsOneMoreAndRemoveRefunds() throws Exception {
        open(null, "smithsmark:ore_bite_component");
        slot(0, upgraded("iron_pickaxe", Upgrade.STONEBREAKER));
        player.experienceLevel = 10;
        // Replace at 150, 76 takes 10 levels to 7 and returns the Stonebreaker component to
        // inventory slot 0. Remove at 130, 76 costs one more level and returns Ore Bite to slot 1.
        assertEquals(Set.of(Upgrade.ORE_BITE), click(150, 76));
        assertEquals(7, player.experienceLevel);
        assertEquals("smithsmark:stonebreaker_component", player.getInventory().getItem(0).getItem().toString());
        assertEquals(Set.of(), click(130, 76));
        assertEquals(6, player.experienceLevel);
        assertEquals("smithsmark:ore_bite_component", player.getInventory().getItem(1).getItem().toString());
    }

    @Test
    void screenShowsLabelsInstalledSlotsAndPreview() throws Exception {
        open(null, "smithsmark:vein_hook_component");
        slot(0, upgraded("iron_pickaxe", Upgrade.STONEBREAKER));
        GuiGraphics graphics = new GuiGraphics(427, 240);
        // Mouse 135, 57 is image point 10, 56, over Install.
        screen().render(graphics, 135, 57, 0);
        assertTrue(graphics.texts.containsAll(List.of("Equipment", "Component", "Blueprint", "Stonebreaker", "Slots: 1/2",
                "Install (5 levels)", "Needs the matching blueprint")), graphics.texts.toString());
    }

    @Test
    void shiftClickRoutesItemsAndCloseReturnsThem() throws Exception {
        open();
        String[] items = {"smithsmark:feller_blueprint", "smithsmark:feller_component", "minecraft:iron_axe", "minecraft:iron_axe"};
        for (int i = 0; i < 4; i++) player.getInventory().setItem(i, stack(items[i]));
        // Hotbar slot i is menu slot 30 + i. The axe, component and blueprint go to slots 0, 1 and
        // 2; the second axe stays at 33 because slot 0 is full.
        for (int i = 0; i < 4; i++) player.containerMenu.quickMoveStack(player, 30 + i);
        assertEquals(List.of(items[2], items[1], items[0], items[3]), List.of(slot(0), slot(1), slot(2), slot(33)));
        // The equipment shift-clicked back lands in menu slot 38. Closing returns the component
        // and blueprint to hotbar slots 0 and 1 and clears the screen.
        player.containerMenu.quickMoveStack(player, 0);
        assertEquals(items[2], slot(38));
        player.closeContainer();
        assertEquals(items[1], player.getInventory().getItem(0).getItem().toString());
        assertEquals(items[0], player.getInventory().getItem(1).getItem().toString());
        assertNull(Minecraft.getInstance().screen);
    }
}
