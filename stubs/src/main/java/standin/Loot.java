/*
 * Builds loot tables lazily from loot_table JSON files, caches each by id, and rolls them through
 * global loot modifiers that are read once from the NeoForge list.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Stand-in host (stubs/): the loot manager; builds loot tables from the data files and applies the global loot modifiers. */
public final class Loot {
    /** Vanilla chest tables the host has no file for; each gets a small base pool. */
    private static final Set<String> VANILLA_CHESTS = Set.of("minecraft:chests/simple_dungeon", "minecraft:chests/ancient_city", "minecraft:chests/stronghold_corridor");
    private static final Map<ResourceLocation, LootTable> TABLES = new HashMap<>();
    private static List<IGlobalLootModifier> modifiers;

    private Loot() {
    }

    /** The table with that id, built and posted in a LootTableLoadEvent on first use; empty when unknown. */
    public static LootTable table(ResourceLocation id) {
        LootTable table = TABLES.get(id);
        if (table != null) return table;
        table = new LootTable();
        JsonObject json = Data.json("data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json");
        if (json != null && json.has("pools")) {
            for (JsonElement element : json.getAsJsonArray("pools")) {
                JsonObject pool = element.getAsJsonObject();
                LootPool.Builder builder = LootPool.lootPool().setRolls(number(pool.get("rolls")));
                if (pool.has("bonus_rolls")) builder.setBonusRolls(number(pool.get("bonus_rolls")));
                for (JsonElement entry : pool.getAsJsonArray("entries")) {
                    JsonObject object = entry.getAsJsonObject();
                    // Only minecraft:item entries are read, and weights, functions and conditions
                    // are ignored, unlike the game, which also loads tag, nested table and other
                    // entry types.
                    if (!object.get("type").getAsString().equals("minecraft:item")) continue;
                    Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(object.get("name").getAsString()));
                    if (item == null) throw new IllegalArgumentException("Unknown item in loot table " + id + ": " + object);
                    builder.add(LootItem.lootTableItem(item));
                }
                table.addPool(builder.build());
            }
        } else if (json == null && VANILLA_CHESTS.contains(id.toString())) {
            // These chests get a single pool of iron ingots, not the game's own contents.
            table.addPool(LootPool.lootPool().setRolls(UniformGenerator.between(1, 3)).add(LootItem.lootTableItem(Items.IRON_INGOT)).build());
        }
        TABLES.put(id, table);
        NeoForge.EVENT_BUS.post(new LootTableLoadEvent(id, table));
        return table;
    }

    /** Rolls the table, then passes the loot through every global loot modifier. */
    public static ObjectArrayList<ItemStack> roll(ResourceLocation id, RandomSource random, float luck) {
        LootContext context = new LootContext(id, random, luck);
        ObjectArrayList<ItemStack> loot = table(id).getRandomItems(context);
        for (IGlobalLootModifier modifier : modifiers()) loot = modifier.apply(loot, context);
        return loot;
    }

    private static List<IGlobalLootModifier> modifiers() {
        if (modifiers == null) {
            modifiers = new ArrayList<>();
            JsonObject list = Data.json("data/neoforge/loot_modifiers/global_loot_modifiers.json");
            if (list != null) {
                for (JsonElement entry : list.getAsJsonArray("entries")) {
                    ResourceLocation id = ResourceLocation.parse(entry.getAsString());
                    JsonObject json = Data.json("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
                    if (json == null) throw new IllegalArgumentException("Missing loot modifier " + id);
                    MapCodec<? extends IGlobalLootModifier> codec = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(ResourceLocation.parse(json.get("type").getAsString()));
                    if (codec == null) throw new IllegalArgumentException("Unknown loot modifier type in " + id + ": " + json.get("type"));
                    modifiers.add(codec.decode(json));
                }
            }
        }
        return modifiers;
    }

    /** A number, or a minecraft:uniform object with min and max. */
    private static NumberProvider number(JsonElement json) {
        if (json.isJsonPrimitive()) return ConstantValue.exactly(json.getAsFloat());
        JsonObject object = json.getAsJsonObject();
        // Only constants and minecraft:uniform are accepted; the game also reads other providers
        // such as binomial.
        if (!object.get("type").getAsString().equals("minecraft:uniform")) throw new IllegalArgumentException("Unsupported number provider " + json);
        return UniformGenerator.between(object.get("min").getAsFloat(), object.get("max").getAsFloat());
    }
}
