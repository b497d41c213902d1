/*
 * Stores an item's upgrades as a list of string ids inside its custom data component, and reads
 * them back as an EnumSet. It also reports which mod category tags an item has. It gives the
 * number of upgrade slots, using the material for vanilla items and the config for items from
 * other mods.
 */
package com.renmelin.smithsmark;

import com.renmelin.smithsmark.core.Upgrade;
import com.renmelin.smithsmark.core.UpgradeRules;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public final class EquipmentData {
    private EquipmentData() {}

    public static Set<Upgrade> read(ItemStack stack) {
        // Works on a copy of the tag. Ids that Upgrade.byId does not recognise are skipped, and
        // duplicate ids collapse into one set entry.
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        EnumSet<Upgrade> result = EnumSet.noneOf(Upgrade.class);
        for (Tag entry : tag.getList("smithsmark:upgrades", Tag.TAG_STRING)) {
            Upgrade.byId(entry.getAsString()).ifPresent(result::add);
        }
        return result;
    }

    public static void write(ItemStack stack, Set<Upgrade> upgrades) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        ListTag list = new ListTag();
        // Sorting in enum order keeps the stored list the same for equal sets. Other keys in the
        // custom data are kept, and only the list and version are replaced.
        upgrades.stream().sorted().forEach(u -> list.add(StringTag.valueOf(u.id)));
        tag.put("smithsmark:upgrades", list);
        tag.putInt("smithsmark:version", 1);
        // Because the tag is a copy, the new CustomData has to be set back on the stack for the
        // change to take effect.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    public static Set<String> categories(ItemStack stack) {
        Set<String> found = new HashSet<>();
        for (String category : List.of("pickaxe", "axe", "shovel", "hoe", "shears", "sword", "bow", "crossbow", "trident",
                "shield", "boots", "chestplate", "leggings", "helmet")) {
            // Checks every tag in the smithsmark namespace, so an item can belong to several
            // categories or to none.
            if (stack.is(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("smithsmark", category)))) {
                found.add(category);
            }
        }
        return found;
    }

    public static int capacity(ItemStack stack) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (!id.getNamespace().equals("minecraft")) {
            // Items from other mods get the configured slot count, or 2 while the config has not
            // loaded yet.
            return SmithingConfig.CONFIG.isLoaded() ? SmithingConfig.MODDED_SLOTS.get() : 2;
        }
        // Vanilla items: derive the material from the item id prefix
        String name = id.getPath();
        for (String material : List.of("netherite", "diamond", "iron", "golden", "stone", "wooden")) {
            if (name.startsWith(material + "_")) {
                // Example: "golden_helmet" matches "golden" and is passed on as "gold". Vanilla
                // items with no listed prefix, such as "shield" or "leather_boots", fall through
                // to 2.
                return UpgradeRules.capacity(material.replace("golden", "gold").replace("wooden", "wood"), 2);
            }
        }
        return 2;
    }
}
