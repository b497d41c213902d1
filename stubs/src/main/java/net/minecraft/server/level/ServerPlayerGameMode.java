// Host stand-in: ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class ServerPlayerGameMode {
    private final ServerPlayer player;
    ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    /**
     * Removes the block with no break event, drops or game-mode checks, unlike the real method.
     */
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = player.level().getBlockState(pos);
        if (state.isAir() || state.getDestroySpeed(player.level(), pos) < 0) return false;
        player.level().removeBlock(pos, false);
        if (state.getDestroySpeed(player.level(), pos) > 0) player.getMainHandItem().hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        return true;
    }

    /**
     * Skips the sneak bypass and the item's first-use hook that the real method checks first.
     */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos(), hit));
        if (event.isCanceled()) return event.getCancellationResult();
        BlockState state = level.getBlockState(hit.getBlockPos());
        InteractionResult result = state.getBlock().use(state, level, hit.getBlockPos(), player, hit);
        if (result.consumesAction() || stack.isEmpty()) return result;
        return stack.useOn(new UseOnContext(level, player, hand, stack, hit));
    }
}
