/*
 * Checks the hoe, ranged-use and armour upgrades that change how tools act on blocks or how the
 * player moves. click uses a tool on a block's top face as the player would. field lays out a 3 ×
 * 3 wheat field on farmland at x 1–3 and z −1–1, centred on x 2, z 0.
 */
package com.renmelin.smithsmark;

import static com.renmelin.smithsmark.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.renmelin.smithsmark.core.Upgrade;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class ToolActionsTest {
    private static void click(ItemStack tool, BlockPos pos) {
        player.setItemSlot(EquipmentSlot.MAINHAND, tool);
        player.gameMode.useItemOn(player, level, tool, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    private static void field(int age) {
        for (int x = 1; x < 4; x++) for (int z = -1; z < 2; z++) {
            level.setBlock(new BlockPos(x, -1, z), Blocks.FARMLAND.defaultBlockState(), 3);
            level.setBlock(new BlockPos(x, 0, z), Blocks.WHEAT.getStateForAge(age), 3);
        }
    }

    @Test
    void reaperHarvestsRipeCropsAndSeedkeeperReplants() throws Exception {
        start();
        // Eight of the nine crops are ripe at age 7, and the one at x 1, z 0 is at age 3. Crop
        // Reaper harvests the eight for 8 durability, and Seedkeeper replants each from the 10
        // seeds, leaving 2; the unripe crop is untouched.
        field(7);
        level.setBlock(new BlockPos(1, 0, 0), Blocks.WHEAT.getStateForAge(3), 3);
        player.getInventory().setItem(1, new ItemStack(Items.WHEAT_SEEDS, 10));
        ItemStack hoe = upgraded("iron_hoe", Upgrade.CROP_REAPER, Upgrade.SEEDKEEPER);
        click(hoe, new BlockPos(2, 0, 0));
        assertEquals(8, hoe.getDamageValue());
        assertEquals(2, player.getInventory().getItem(1).getCount());
        assertEquals(Blocks.WHEAT.getStateForAge(0), level.getBlockState(new BlockPos(3, 0, 1)));
        assertEquals(Blocks.WHEAT.getStateForAge(3), level.getBlockState(new BlockPos(1, 0, 0)));
        field(7);
        // Seedkeeper alone replants only the clicked crop; its ripe neighbours stay at age 7.
        click(upgraded("iron_hoe", Upgrade.SEEDKEEPER), new BlockPos(2, 0, 0));
        assertEquals(Blocks.WHEAT.getStateForAge(0), level.getBlockState(new BlockPos(2, 0, 0)));
        assertEquals(Blocks.WHEAT.getStateForAge(7), level.getBlockState(new BlockPos(2, 0, 1)));
    }

    @Test
    void fieldTillerTillsBothNeighbours() throws Exception {
        start();
        player.yRot = -90;
        for (int z = -1; z < 2; z++) level.setBlock(new BlockPos(2, -1, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
        // Facing east, Field Tiller also turns the grass at z −1 and z 1 beside the clicked block
        // into farmland.
        click(upgraded("iron_hoe", Upgrade.FIELD_TILLER), new BlockPos(2, -1, 0));
        for (int z = -1; z < 2; z++) assertTrue(level.getBlockState(new BlockPos(2, -1, z)).is(Blocks.FARMLAND));
    }

    @Test
    void quickstringAndFastLatchShortenUse() throws Exception {
        start();
        player.setItemSlot(EquipmentSlot.MAINHAND, upgraded("bow", Upgrade.QUICKSTRING));
        player.startUsingItem(InteractionHand.MAIN_HAND);
        // Quickstring starts the bow's 72000-tick use 5 ticks shorter, and Fast Latch starts the
        // crossbow's 28-tick charge 6 shorter.
        assertEquals(72000 - 5, player.getUseItemRemainingTicks());
        player.stopUsingItem();
        player.setItemSlot(EquipmentSlot.MAINHAND, upgraded("crossbow", Upgrade.FAST_LATCH));
        player.startUsingItem(InteractionHand.MAIN_HAND);
        assertEquals(28 - 6, player.getUseItemRemainingTicks());
    }

    @Test
    void bracedCoreAndAirReserve() throws Exception {
        start();
        player.setItemSlot(EquipmentSlot.CHEST, upgraded("iron_chestplate", Upgrade.BRACED_CORE));
        player.setItemSlot(EquipmentSlot.HEAD, upgraded("iron_helmet", Upgrade.AIR_RESERVE));
        // With Braced Core, a strength-1 knockback along x ends at 0.65. With water at y 1
        // covering the head, four ticks end at 298 air.
        player.knockback(1, -1, 0);
        assertEquals(0.65, player.getDeltaMovement().x, 1e-6);
        player.setDeltaMovement(Vec3.ZERO);
        level.setBlock(new BlockPos(0, 1, 0), Blocks.WATER.defaultBlockState(), 3);
        for (int i = 0; i < 4; i++) player.tick();
        assertEquals(298, player.getAirSupply());
    }

    @Test
    void swiftStitchAndTrailSoles() throws Exception {
        start();
        player.setItemSlot(EquipmentSlot.LEGS, upgraded("iron_leggings", Upgrade.SWIFT_STITCH));
        player.setItemSlot(EquipmentSlot.FEET, upgraded("iron_boots", Upgrade.TRAIL_SOLES));
        level.setBlock(new BlockPos(0, -1, 0), Blocks.SOUL_SAND.defaultBlockState(), 3);
        player.setSprinting(true);
        player.setDeltaMovement(new Vec3(0.2, 0, 0));
        player.tick();
        player.tick();
        // Sprinting on soul sand, speed goes 0.2 → 0.27 → 0.3645 over two ticks; exhaustion should
        // be 0.02 plus 0.65 of 0.027.
        assertEquals(0.2 * 1.35 * 1.35, player.getDeltaMovement().x, 1e-6);
        assertEquals(0.02 + 0.027 * 0.65, player.getFoodData().getExhaustionLevel(), 1e-6);
    }
}
