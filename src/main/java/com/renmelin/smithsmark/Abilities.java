/*
 * Runs the "smithsmark activate" command for a server player. It takes the first active upgrade on
 * the main-hand item, or failing that on an off-hand shield. It checks one cooldown that all
 * abilities share, stored in the player's persistent data. It then either breaks a group of
 * aimed-at blocks, boosts the player while in water, or arms a timed buff by storing the game tick
 * at which it expires. Other handlers call armed() to test that expiry, and may remove the key to
 * use the buff up early.
 */
package com.renmelin.smithsmark;

import com.renmelin.smithsmark.core.Upgrade;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class Abilities {
    /**
     * getPlayerOrException throws for a source that is not a player, so the command fails from the
     * console or a command block.
     */
    public static void commands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("smithsmark").then(Commands.literal("activate").executes(ctx -> {
            activate(ctx.getSource().getPlayerOrException());
            return 1;
        })));
    }

    public static void activate(ServerPlayer player) {
        if (player.isSpectator() || !player.isAlive()) {
            return;
        }
        ItemStack tool = player.getMainHandItem();
        // read() returns an EnumSet, so "first" here means first in the Upgrade enum's declaration
        // order, not the order the upgrades were added.
        Upgrade ability = EquipmentData.read(tool).stream().filter(u -> u.active).findFirst().orElse(null);
        // Fall back to an active upgrade on an off-hand shield
        if (ability == null && EquipmentData.categories(player.getOffhandItem()).contains("shield")) {
            tool = player.getOffhandItem();
            ability = EquipmentData.read(tool).stream().filter(u -> u.active).findFirst().orElse(null);
        }
        if (ability == null) {
            return;
        }
        long now = player.level().getGameTime();
        // The key holds the tick at which activation is next allowed. A player without the key
        // reads 0, so the first use always passes this check.
        long next = player.getPersistentData().getLong("smithsmark:cooldown");
        // Example: 21 ticks left gives (21 + 19) / 20 = 2 seconds, while exactly 20 ticks gives 1.
        if (now < next) {
            // Remaining cooldown in seconds, rounded up
            player.displayClientMessage(Component.translatable("message.smithsmark.cooldown", (next - now + 19L) / 20L), true);
            return;
        }
        boolean success = false;
        if (ability == Upgrade.VEIN_HOOK || ability == Upgrade.FELLER || ability == Upgrade.DELVER || ability == Upgrade.WIDE_SCOOP) {
            // Ray-casts 4.5 blocks from the eyes, ignoring fluids. A miss returns without starting
            // the cooldown.
            HitResult hit = player.pick(4.5, 1.0F, false);
            if (!(hit instanceof BlockHitResult blockHit)) {
                return;
            }
            BlockPos origin = blockHit.getBlockPos();
            BlockState first = player.level().getBlockState(origin);
            // The aimed-at block must suit the ability: logs for FELLER, an ore() block for
            // VEIN_HOOK, a shovel block for WIDE_SCOOP, and a pickaxe block for DELVER.
            if (ability == Upgrade.FELLER && !first.is(BlockTags.LOGS) || ability == Upgrade.VEIN_HOOK && !ore(first)
                    || ability == Upgrade.WIDE_SCOOP && !first.is(BlockTags.MINEABLE_WITH_SHOVEL)) {
                return;
            }
            if (ability == Upgrade.DELVER && !first.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
                return;
            }
            List<BlockPos> targets = new ArrayList<>();
            if (ability == Upgrade.VEIN_HOOK || ability == Upgrade.FELLER) {
                // Flood fill over connected matching blocks, bounded by count and distance
                int limit = ability == Upgrade.FELLER ? 24 : 16;
                ArrayDeque<BlockPos> queue = new ArrayDeque<>();
                HashSet<BlockPos> seen = new HashSet<>();
                queue.add(origin);
                // The seen set stops a position from being expanded twice. Blocks more than 6
                // blocks (distSqr 36) from the origin are dropped. VEIN_HOOK only accepts the
                // exact block type first hit, so other ore variants in the same tag stop the fill.
                while (!queue.isEmpty() && targets.size() < limit) {
                    BlockPos pos = queue.remove();
                    if (!seen.add(pos)) {
                        continue;
                    }
                    BlockState state = player.level().getBlockState(pos);
                    if (ability == Upgrade.FELLER && !state.is(BlockTags.LOGS)
                            || ability == Upgrade.VEIN_HOOK && !state.is(first.getBlock()) || pos.distSqr(origin) > 36.0D) {
                        continue;
                    }
                    targets.add(pos);
                    // Only the six face neighbours are queued, so blocks touching only at an edge
                    // or corner are not reached.
                    for (Direction dir : Direction.values()) {
                        queue.add(pos.relative(dir));
                    }
                }
            } else {
                // Three blocks wide, perpendicular to the facing direction
                targets.add(origin);
                // Example: a player facing north gets east as the clockwise side, so the row runs
                // east to west through the origin.
                Direction side = player.getDirection().getClockWise();
                targets.add(origin.relative(side));
                targets.add(origin.relative(side.getOpposite()));
            }
            for (BlockPos pos : targets) {
                // Compares stack identity. The loop stops once the tool breaks or the main-hand
                // stack changes. For a shield taken from the off hand, the main hand never holds
                // that stack, so this breaks on the first target.
                if (tool.isEmpty() || player.getMainHandItem() != tool) {
                    break;
                }
                BlockState state = player.level().getBlockState(pos);
                // Skips unbreakable blocks (negative hardness), blocks the tool cannot harvest,
                // blocks in unloaded chunks, and blocks whose centre lies more than 4.5 blocks
                // (20.25 squared) from the eyes.
                if (state.getDestroySpeed(player.level(), pos) < 0.0F || !tool.isCorrectToolForDrops(state)
                        || ability == Upgrade.DELVER && !state.is(BlockTags.MINEABLE_WITH_PICKAXE)
                        || ability == Upgrade.WIDE_SCOOP && !state.is(BlockTags.MINEABLE_WITH_SHOVEL)
                        || !player.level().hasChunkAt(pos)
                        || player.getEyePosition().distanceToSqr(Vec3.atCenterOf(pos)) > 20.25D) {
                    continue;
                }
                // destroyBlock goes through the normal survival break path. The cooldown starts
                // only if at least one block actually broke.
                success |= player.gameMode.destroyBlock(pos);
            }
        } else if (ability == Upgrade.STORMWAKE) {
            if (!player.isInWater()) {
                return;
            }
            // Adds the look direction scaled by 1.8 to the current velocity. hurtMarked makes the
            // server send the new motion to the client.
            player.setDeltaMovement(player.getDeltaMovement().add(player.getLookAngle().scale(1.8D)));
            player.hurtMarked = true;
            success = true;
        } else {
            // Arm the ability until the stored game time
            player.getPersistentData().putLong("smithsmark:" + ability.id,
                    now + (ability == Upgrade.DUELISTS_GUARD ? 60 : ability == Upgrade.IRONWALL ? 120 : 300));
            // At 20 ticks per second the armed times are 3 s for DUELISTS_GUARD, 6 s for IRONWALL
            // and 15 s for every other timed ability.
            success = true;
        }
        if (success) {
            // The configured value is added in ticks, and it is only charged when the ability did
            // something.
            player.getPersistentData().putLong("smithsmark:cooldown", now + SmithingConfig.COOLDOWN.get());
            player.displayClientMessage(Component.translatable("message.smithsmark.activated",
                    Component.translatable("item.smithsmark." + ability.id + "_component")), true);
        }
    }

    /**
     * Covers the vanilla ore tags plus the single nether quartz ore block.
     */
    public static boolean ore(BlockState state) {
        return state.is(BlockTags.COAL_ORES) || state.is(BlockTags.IRON_ORES) || state.is(BlockTags.COPPER_ORES)
                || state.is(BlockTags.GOLD_ORES) || state.is(BlockTags.DIAMOND_ORES) || state.is(BlockTags.EMERALD_ORES)
                || state.is(BlockTags.LAPIS_ORES) || state.is(BlockTags.REDSTONE_ORES) || state.is(Blocks.NETHER_QUARTZ_ORE);
    }

    public static boolean armed(ServerPlayer player, Upgrade upgrade) {
        // A removed or never-set key reads 0, so the ability counts as disarmed until it is armed
        // again.
        return player.getPersistentData().getLong("smithsmark:" + upgrade.id) > player.level().getGameTime();
    }
}
