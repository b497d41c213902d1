/*
 * Registers client-side pieces on the mod event bus: the screen factory for the mod's menu type
 * and the activation key mapping that AbilityKey polls.
 */
package com.renmelin.smithsmark;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "smithsmark", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientRegistration {
    @SubscribeEvent
    public static void screens(RegisterMenuScreensEvent event) {
        event.register(SmithsMark.MENU.get(), (menu, inventory, title) -> new SmithingScreen(menu, inventory, title));
    }

    @SubscribeEvent
    public static void keys(RegisterKeyMappingsEvent event) {
        event.register(AbilityKey.ACTIVATE);
    }
}
