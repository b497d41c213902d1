// Host stand-in: LootTable.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

public final class LootTable {
    private final List<LootPool> pools = new ArrayList<>();
    public void addPool(LootPool pool) { pools.add(pool); }

    public List<ItemStack> getRandomItems(Random random) {
        List<ItemStack> items = new ArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(random, items);
        return items;
    }

    public static LootTable load(ResourceLocation id) {
        LootTable table = new LootTable();
        InputStream in = LootTable.class.getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json");
        if (in != null) {
            try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (JsonElement p : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("pools")) {
                    JsonObject pool = p.getAsJsonObject();
                    // Rolls must be a plain number; the game also accepts ranges.
                    LootPool.Builder builder = LootPool.lootPool().setRolls(ConstantValue.exactly(pool.get("rolls").getAsFloat()));
                    for (JsonElement e : pool.getAsJsonArray("entries")) {
                        // Only each entry's name is read; weights, functions and conditions in the
                        // JSON are ignored, as are pool conditions, unlike the game.
                        var item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(e.getAsJsonObject().get("name").getAsString()));
                        builder.add((random, out) -> out.add(new ItemStack(item)));
                    }
                    table.addPool(builder.build());
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return NeoForge.EVENT_BUS.post(new LootTableLoadEvent(id, table)).getTable();
    }


    static boolean passes(List<LootItemRandomChanceCondition> conditions, Random random) {
        for (var c : conditions) if (!c.test(random)) return false;
        return true;
    }
}
