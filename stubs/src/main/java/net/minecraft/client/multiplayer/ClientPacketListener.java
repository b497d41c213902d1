// Host stand-in: ClientPacketListener.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPacketListener {
    private final CommandDispatcher<CommandSourceStack> dispatcher;
    private final ServerPlayer player;

    public ClientPacketListener(CommandDispatcher<CommandSourceStack> dispatcher, ServerPlayer player) {
        this.dispatcher = dispatcher;
        this.player = player;
    }

    /**
     * Runs the command in-process and reports syntax errors as chat, instead of sending a packet
     * to the server.
     */
    public void sendCommand(String command) {
        try {
            dispatcher.execute(command, new CommandSourceStack(player));
        } catch (CommandSyntaxException e) {
            player.messages.add(net.minecraft.network.chat.Component.literal(e.getMessage()));
        }
    }
}
