/*
 * Turns each press of the client key bound by default to V into a "smithsmark activate" command
 * sent to the server, checked once per client tick.
 */
package com.renmelin.smithsmark;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "smithsmark", value = Dist.CLIENT)
public final class AbilityKey {
    // 86 is the GLFW key code for V
    public static final KeyMapping ACTIVATE = new KeyMapping("key.smithsmark.activate", 86, "key.categories.smithsmark");

    @SubscribeEvent
    public static void tick(ClientTickEvent.Post event) {
        Minecraft client = Minecraft.getInstance();
        // The loop drains every press queued since the last tick, so quick repeated presses send
        // one command each. Presses made while a screen is open or with no connection are
        // discarded, not kept for later.
        while (ACTIVATE.consumeClick()) {
            if (client.player != null && client.screen == null && client.getConnection() != null) {
                client.getConnection().sendCommand("smithsmark activate");
            }
        }
    }
}
