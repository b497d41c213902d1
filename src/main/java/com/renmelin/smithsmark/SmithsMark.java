/*
 * Registers the mod's content through deferred registers and wires its event handlers. The static
 * block queues a workbench block and its block item, a menu type, a creative tab, and a
 * "_component" item for every upgrade plus a "_blueprint" item for upgrades marked special. The
 * constructor attaches those registers to the mod bus so the queued entries get created, registers
 * a server config and a common loot config, and subscribes the gameplay handlers on the game event
 * bus.
 */
package com.renmelin.smithsmark;

import com.renmelin.smithsmark.core.Upgrade;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(SmithsMark.MOD_ID)
public final class SmithsMark {
    public static final String MOD_ID = "smithsmark";
    /**
     * Private because every item entry is queued in the static block below rather than from other
     * classes.
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MOD_ID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MOD_ID);
    /**
     * The returned supplier only resolves after the block registry has been filled, which is why
     * the tab icon and the block item call get() inside their own lazy suppliers.
     */
    public static final Supplier<Block> WORKBENCH = BLOCKS.register("smithing_workbench", SmithingWorkbench::new);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MOD_ID);
    public static final Supplier<MenuType<SmithingMenu>> MENU = MENUS.register(
            "smithing_workbench", () -> new MenuType<>(SmithingMenu::new, FeatureFlags.DEFAULT_FLAGS));
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    static {
        // The tab lists every registered item whose registry namespace is the mod id, so items
        // queued in the loop below appear without being named here.
        TABS.register(MOD_ID, () -> CreativeModeTab.builder()
                .title(Component.literal("The Smith's Mark"))
                .icon(() -> new ItemStack(WORKBENCH.get()))
                .displayItems((parameters, output) -> BuiltInRegistries.ITEM.forEach(item -> {
                    if (BuiltInRegistries.ITEM.getKey(item).getNamespace().equals(MOD_ID)) {
                        output.accept(item);
                    }
                })).build());

        ITEMS.register("smithing_workbench", () -> new BlockItem(WORKBENCH.get(), new Item.Properties()));
        // Each upgrade yields an item named from its id, such as "<id>_component", and special
        // upgrades also get "<id>_blueprint".
        for (Upgrade upgrade : Upgrade.values()) {
            ITEMS.register(upgrade.id + "_component", () -> new Item(new Item.Properties()));
            if (upgrade.special) ITEMS.register(upgrade.id + "_blueprint", () -> new Item(new Item.Properties()));
        }
    }

    public SmithsMark(IEventBus bus, ModContainer container) {
        // The loot config registered next is the one WorldEvents checks with isLoaded before
        // reading the blueprint chance.
        container.registerConfig(ModConfig.Type.SERVER, SmithingConfig.CONFIG);
        container.registerConfig(ModConfig.Type.COMMON, SmithingConfig.LOOT_CONFIG);
        // Entries queued in the static block are only created once each register is attached to
        // the mod bus here.
        ITEMS.register(bus);
        BLOCKS.register(bus);
        MENUS.register(bus);
        TABS.register(bus);
        // These handlers go on the game bus, not the mod bus passed into the constructor.
        NeoForge.EVENT_BUS.addListener(EquipmentEvents::anvil);
        NeoForge.EVENT_BUS.addListener(EquipmentEvents::tooltip);
        NeoForge.EVENT_BUS.addListener(EquipmentEvents::speed);
        NeoForge.EVENT_BUS.addListener(WorldEvents::loot);
        NeoForge.EVENT_BUS.addListener(WorldEvents::fall);
        NeoForge.EVENT_BUS.addListener(WorldEvents::damage);
        NeoForge.EVENT_BUS.addListener(Abilities::commands);
        // Lowest priority makes the area tool actions run after listeners registered at higher
        // priority on the same right-click event.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, ToolActions::use);
        NeoForge.EVENT_BUS.addListener(PassiveEvents::use);
        NeoForge.EVENT_BUS.addListener(PassiveEvents::knockback);
        NeoForge.EVENT_BUS.addListener(PassiveEvents::breathe);
        NeoForge.EVENT_BUS.addListener(CombatEvents::damage);
        NeoForge.EVENT_BUS.addListener(CombatEvents::projectile);
        NeoForge.EVENT_BUS.addListener(ArmorEvents::tick);
        NeoForge.EVENT_BUS.addListener(ArmorEvents::shield);
    }
}
