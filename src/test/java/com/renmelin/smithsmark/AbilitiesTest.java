/*
 * Checks the Feller active ability end to end. fellerAtColumn rebuilds the world through
 * Host.start and arms the player. Each test fires the ability by chat command, console dispatcher
 * or key mapping, then reads the log blocks and the player's last chat message.
 */
package com.renmelin.smithsmark;

import static com.renmelin.smithsmark.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.renmelin.smithsmark.core.Upgrade;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.Loader;
import org.junit.jupiter.api.Test;

class AbilitiesTest {
    /** A feller axe facing east at a column of seven logs, the top one out of reach. */
    private static void fellerAtColumn() throws Exception {
        start();
        player.yRot = -90;
        player.setItemSlot(EquipmentSlot.MAINHAND, upgraded("iron_axe", Upgrade.FELLER));
        for (int y = 0; y < 7; y++) level.setBlock(new BlockPos(2, y, 0), Blocks.OAK_LOG.defaultBlockState(), 3);
    }

    @Test
    void fellerBreaksTheColumnThenCoolsDown() throws Exception {
        fellerAtColumn();
        // Sent as the player through the client connection; logs 0 to 5 must turn to air while the
        // one at y 6 stays.
        Minecraft.getInstance().getConnection().sendCommand("smithsmark activate");
        assertEquals("Feller activated", message());
        for (int y = 0; y < 6; y++) assertTrue(level.getBlockState(new BlockPos(2, y, 0)).isAir());
        assertTrue(level.getBlockState(new BlockPos(2, 6, 0)).is(Blocks.OAK_LOG));
        // One log goes back at y 1 so each later activation has something to break, showing
        // whether it fired.
        level.setBlock(new BlockPos(2, 1, 0), Blocks.OAK_LOG.defaultBlockState(), 3);
        // At 219 the ability is still cooling, and at 240 it breaks the log again. This matches
        // the 240-tick default cooldown that ModTest reads from the config.
        level.setGameTime(219);
        Minecraft.getInstance().getConnection().sendCommand("smithsmark activate");
        assertEquals("Ready in 2s", message());
        assertFalse(level.getBlockState(new BlockPos(2, 1, 0)).isAir());
        level.setGameTime(240);
        Minecraft.getInstance().getConnection().sendCommand("smithsmark activate");
        assertTrue(level.getBlockState(new BlockPos(2, 1, 0)).isAir());
    }

    @Test
    void consoleIsRefused() throws Exception {
        fellerAtColumn();
        assertThrows(CommandSyntaxException.class, () -> Loader.DISPATCHER.execute("smithsmark activate", new CommandSourceStack(null)));
        assertTrue(level.getBlockState(new BlockPos(2, 1, 0)).is(Blocks.OAK_LOG));
    }

    @Test
    void keyPressActivatesOnlyWithoutScreen() throws Exception {
        fellerAtColumn();
        Minecraft.getInstance().screen = new Screen(Component.empty()) {};
        KeyMapping.click(86);
        Loader.clientTick();
        assertTrue(player.messages.isEmpty());
        Minecraft.getInstance().screen = null;
        // A second tick after closing the screen still gives no message, so the click made while
        // the screen was open was used up, not held.
        Loader.clientTick();
        assertTrue(player.messages.isEmpty());
        KeyMapping.click(86);
        Loader.clientTick();
        assertEquals("Feller activated", message());
    }
}
