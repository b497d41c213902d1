// Host stand-in: ServerPlayer.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public boolean pvp = true;
    private int containerCounter;
    public ServerPlayer(ServerLevel level) { super(level); }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    @Override
    public boolean canHarmPlayer(Player other) { return pvp; }

    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        Minecraft client = Minecraft.getInstance();
        // The client copy is built and opened in-process, only for the local client player,
        // instead of an open-screen packet being sent.
        if (client.player == this) {
            AbstractContainerMenu remote = containerMenu.getType().create(containerCounter, getInventory());
            containerMenu.remote = remote;
            containerMenu.broadcastChanges();
            client.setScreen(net.minecraft.client.gui.screens.MenuScreens.create(containerMenu.getType(), remote, getInventory(), provider.getDisplayName()));
        }
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void closeContainer() {
        super.closeContainer();
        Minecraft client = Minecraft.getInstance();
        if (client.player == this) client.screen = null;
    }
}
