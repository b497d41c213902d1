/*
 * Expands a main-hand right-click on a block by a server player into an area action chosen from
 * the upgrades on the held item. Mature crops are broken in a 3x3 square with CROP_REAPER, or only
 * the clicked crop with SEEDKEEPER alone, and SEEDKEEPER also replants from the inventory. Leaves
 * are cleared in a 3x3 square. Stripping, tilling and path-making are repeated on the two
 * neighbours along one axis through the game mode's useItemOn. The PROCESSING set is held for the
 * whole action so that nested use calls do not start a second one.
 */
package com.renmelin.smithsmark;

import com.renmelin.smithsmark.core.Upgrade;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class ToolActions {
    // Players whose area action is running; stops the nested useItemOn calls from re-triggering it
    private static final Set<UUID> PROCESSING = new HashSet<>();

    public static void use(PlayerInteractEvent.RightClickBlock event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (!(event.getEntity() instanceof ServerPlayer player) || player.isSpectator() || PROCESSING.contains(player.getUUID()))
            return;
        ItemStack tool = event.getItemStack();
        Set<Upgrade> upgrades = EquipmentData.read(tool);
        ServerLevel level = player.serverLevel();
        BlockPos origin = event.getPos();
        BlockState original = level.getBlockState(origin);
        boolean harvest = (upgrades.contains(Upgrade.CROP_REAPER) || upgrades.contains(Upgrade.SEEDKEEPER))
                && original.getBlock() instanceof CropBlock;
        boolean leaves = upgrades.contains(Upgrade.CANOPY_CUT) && original.is(BlockTags.LEAVES);
        boolean strip = upgrades.contains(Upgrade.BARKWRIGHT) && original.is(BlockTags.LOGS);
        boolean till = upgrades.contains(Upgrade.FIELD_TILLER) && (original.is(Blocks.GRASS_BLOCK)
                || original.is(Blocks.DIRT) || original.is(Blocks.DIRT_PATH));
        boolean path = upgrades.contains(Upgrade.PATH_LAYER) && original.is(Blocks.GRASS_BLOCK);
        // Nothing applies to this block, so the click gets only its normal handling.
        if (!harvest && !leaves && !strip && !till && !path) return;

        // Added before any nested call and removed in the finally block, so an exception cannot
        // leave the player locked out of later actions.
        PROCESSING.add(player.getUUID());
        try {
            // The vanilla use is cancelled and reported as a success because the loop handles the
            // clicked block itself, at offset 0,0.
            if (harvest || leaves) {
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
                // With CANOPY_CUT or CROP_REAPER the radius is 1, giving 9 positions. With
                // SEEDKEEPER alone it is 0, so only the clicked crop is harvested.
                int radius = leaves || upgrades.contains(Upgrade.CROP_REAPER) ? 1 : 0;
                for (int x = -radius; x <= radius; x++) {
                    for (int z = -radius; z <= radius; z++) {
                        BlockPos pos = origin.offset(x, 0, z);
                        // 20.25 is a reach of 4.5 blocks, squared
                        if (!level.hasChunkAt(pos) || player.getEyePosition().distanceToSqr(Vec3.atCenterOf(pos)) > 20.25 || tool.isEmpty()) continue;
                        BlockState state = level.getBlockState(pos);
                        // Only crops at their maximum age are harvested, and young crops in the
                        // square are left alone.
                        if (harvest && !(state.getBlock() instanceof CropBlock crop && crop.isMaxAge(state))) continue;
                        if (leaves && !state.is(BlockTags.LEAVES)) continue;
                        // The break goes through the player's game mode, and a refused break skips
                        // both the durability cost and the replanting.
                        if (!player.gameMode.destroyBlock(pos)) continue;
                        // Each harvested crop costs one point of durability, and leaves cost
                        // nothing here.
                        if (harvest) tool.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                        if (!harvest || !upgrades.contains(Upgrade.SEEDKEEPER)) continue;
                        // Replant with the first inventory item that places the harvested crop
                        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
                            ItemStack seeds = player.getInventory().getItem(slot);
                            // A stack counts as seeds when its block item places the same block
                            // that was just harvested.
                            if (!(seeds.getItem() instanceof BlockItem item) || item.getBlock() != state.getBlock()) continue;
                            UseOnContext context = new UseOnContext(level, player, event.getHand(), seeds,
                                    new BlockHitResult(Vec3.atCenterOf(pos.below()).add(0, 0.5, 0), Direction.UP, pos.below(), false));
                            if (level.mayInteract(player, pos) && player.mayUseItemAt(pos, Direction.UP, seeds)) seeds.useOn(context);
                            // The search stops at the first matching stack, whether or not the
                            // permission checks allowed it to be used.
                            break;
                        }
                    }
                }
                // Harvest and leaf actions end here and never fall through to the neighbour
                // actions.
                return;
            }
            // Stripping works on the logs above and below. Tilling and paths use the axis
            // clockwise from the player's facing, for example facing north gives east, so the west
            // and east neighbours are used. The clicked block is not cancelled and keeps its
            // normal use.
            Direction axis = strip ? Direction.UP : player.getDirection().getClockWise();
            for (int offset : new int[]{-1, 1}) {
                BlockPos pos = origin.relative(axis, offset);
                if (!level.hasChunkAt(pos) || tool.isEmpty() || player.getEyePosition().distanceToSqr(Vec3.atCenterOf(pos)) > 20.25) continue;
                BlockState state = level.getBlockState(pos);
                if (strip && !state.is(BlockTags.LOGS)) continue;
                if (till && !(state.is(Blocks.GRASS_BLOCK) || state.is(Blocks.DIRT) || state.is(Blocks.DIRT_PATH))) continue;
                if (path && !state.is(Blocks.GRASS_BLOCK)) continue;
                // Each neighbour gets a full item use aimed at its top face, so durability and
                // block changes follow the normal rules for that tool.
                player.gameMode.useItemOn(player, level, tool, event.getHand(), new BlockHitResult(Vec3.atCenterOf(pos).add(0, 0.5, 0), Direction.UP, pos, false));
            }
        } finally {
            PROCESSING.remove(player.getUUID());
        }
    }
}
