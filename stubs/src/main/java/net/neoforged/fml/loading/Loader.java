// Host stand-in: mod loader: builds the buses, constructs the @Mod class, registers @EventBusSubscriber classes, fires registration, loads configs from the config folder, and posts the command, screen and key events.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Loader {
    public static IEventBus modBus;
    public static ModContainer container;
    public static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    /** Loads the mod once per JVM, with its configs in the given folder. */
    public static synchronized void load(Path configDir) throws Exception {
        if (modBus != null) return;
        URL toml = Loader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        String modId;
        try (var reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            modId = mods.get(0).get("modId");
        }
        Class.forName("net.minecraft.world.item.Items");
        Class.forName("net.minecraft.world.item.enchantment.Enchantments");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
                classes.add(Class.forName(root.relativize(f).toString().replace(java.io.File.separatorChar, '.').replace(".class", ""), false, Loader.class.getClassLoader()));
        }
        modBus = BusBuilder.builder().build();
        container = new ModContainer(modId);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // A subscriber must name the mod id itself and only client-side ones are kept; FML
            // fills an empty modid from the owning mod.
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
        }
        // RegisterEvent goes out for these four registries only, in this order; NeoForge posts it
        // for every registry.
        for (var key : List.of(Registries.BLOCK, Registries.ITEM, Registries.MENU, Registries.CREATIVE_MODE_TAB)) modBus.post(new RegisterEvent(key));
        Files.createDirectories(configDir);
        // Every config, server type included, loads from configDir here; NeoForge loads server
        // configs per world when a server starts.
        for (ModConfig config : container.configs) config.spec().load(configDir.resolve(config.fileName()));
        // Commands register once at load, not on each server start or reload as in NeoForge.
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterKeyMappingsEvent());
    }

    /** Makes the player the local client's player, connected to this server. */
    public static void join(ServerPlayer player) {
        Minecraft client = Minecraft.getInstance();
        client.player = player;
        client.gameMode = new MultiPlayerGameMode(player);
        client.connection = new ClientPacketListener(DISPATCHER, player);
    }

    public static void clientTick() { NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }

    public static void main(String[] args) throws Exception {
        load(Path.of("config"));
        String modId = container.getModId();
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).forEach(id -> System.out.println(registry.key().location().getPath() + " " + id));
        }
        for (var tab : BuiltInRegistries.CREATIVE_MODE_TAB) System.out.println("creative tab " + tab.getDisplayName().getString() + ": " + tab.getDisplayItems().size() + " items");
        var smithing = Class.forName("com.renmelin.smithsmark.SmithingConfig");
        for (String field : List.of("MODDED_SLOTS", "COOLDOWN", "SPEED_BONUS", "BLUEPRINT_CHANCE"))
            System.out.println(field + " = " + ((net.neoforged.neoforge.common.ModConfigSpec.ConfigValue<?>) smithing.getField(field).get(null)).get());
    }
}
