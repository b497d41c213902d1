// Host stand-in: MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;

public final class MultiPlayerGameMode {
    private final Player serverPlayer;
    public MultiPlayerGameMode(Player serverPlayer) { this.serverPlayer = serverPlayer; }

    /**
     * Calls the server-side menu directly rather than sending a click packet.
     */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        var menu = serverPlayer.containerMenu;
        if (menu != null && menu.containerId == containerId && menu.clickMenuButton(serverPlayer, buttonId)) menu.broadcastChanges();
    }
}
