package com.renmelin.smithsmark;

import com.renmelin.smithsmark.core.Upgrade;

import java.nio.file.*;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.Loader;
import net.neoforged.neoforge.common.ModConfigSpec;

/** Starts the mod through the stand-in loader and makes a fresh level with a joined player. */
final class Host {
    static final Path CONFIG = Path.of("target/test-config");
    static ServerLevel level;
    static ServerPlayer player;

    static ServerPlayer start() throws Exception {
        Loader.load(CONFIG);
        level = new ServerLevel();
        player = new ServerPlayer(level);
        player.setPos(0.5, 0, 0.5);
        Minecraft.getInstance().screen = null;
        Loader.join(player);
        return player;
    }

    static ItemStack stack(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
    }

    static ItemStack upgraded(String id, Upgrade... upgrades) {
        ItemStack stack = stack(id);
        EquipmentData.write(stack, Set.of(upgrades));
        return stack;
    }

    /** Loads the spec from its file with the given text; null deletes the file, restoring the defaults. */
    static void config(ModConfigSpec spec, String file, String toml) throws Exception {
        Path path = CONFIG.resolve(file);
        if (toml == null) Files.deleteIfExists(path);
        else Files.writeString(path, toml);
        spec.load(path);
    }

    static String message() {
        return player.messages.get(player.messages.size() - 1).getString();
    }
}
