/*
 * The smithing workbench block. Using it with an empty hand opens SmithingMenu on the server, with
 * the menu tied to this block's position so it closes when the player walks away.
 */
package com.renmelin.smithsmark;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class SmithingWorkbench extends Block {
    public SmithingWorkbench() {
        super(BlockBehaviour.Properties.of().strength(2.5F));
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(new SimpleMenuProvider((id, inventory, p) -> new SmithingMenu(id, inventory, ContainerLevelAccess.create(level, pos)),
                    Component.translatable("block.smithsmark.smithing_workbench")));
        }
        return InteractionResult.SUCCESS;
    }
}
