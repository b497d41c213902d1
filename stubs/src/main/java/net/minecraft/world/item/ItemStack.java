// Host stand-in: ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count, damage;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private final Map<ResourceKey<Enchantment>, Integer> enchantments = new HashMap<>();
    public boolean charged;
    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public boolean isEmpty() { return this == EMPTY || item == Items.AIR || count <= 0; }
    public void shrink(int n) { count -= n; }
    public void grow(int n) { count += n; }
    /**
     * 1 for any item with durability, else 64; the game reads each item's own limit, 16 for ender
     * pearls for example.
     */
    public int getMaxStackSize() { return item.durability > 0 ? 1 : 64; }
    public int getDamageValue() { return damage; }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        copy.enchantments.putAll(enchantments);
        copy.charged = charged;
        return copy;
    }

    public ItemStack copyWithCount(int n) {
        ItemStack copy = copy();
        copy.count = n;
        return copy;
    }

    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return tag.contains(BuiltInRegistries.ITEM.getKey(getItem())); }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment.key(), level); }
    public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment.key(), 0); }

    /**
     * Unbreaking is not applied here, while in the game it can skip points of damage.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (item.durability <= 0 || entity instanceof Player p && p.getAbilities().instabuild) return;
        damage += amount;
        if (damage >= item.durability) shrink(1);
    }

    public boolean isCorrectToolForDrops(BlockState state) { return item.isCorrectToolForDrops(this, state); }
    public float getDestroySpeed(BlockState state) { return item.getDestroySpeed(this, state); }
    public InteractionResult useOn(UseOnContext context) { return item.useOn(context); }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
