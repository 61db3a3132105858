package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Stand-in host (stubs/): loads a world's biome modifiers, as the game does when a world is opened. */
public final class World {
    private static final Pattern MODIFIER = Pattern.compile("data/([^/]+)/neoforge/biome_modifier/(.+)\\.json");

    private World() {
    }

    /**
     * The placed features that biome modifiers add to the overworld's underground_ores step, sorted.
     * A modifier whose conditions pass and that names a missing placed feature throws, as the game then refuses the world.
     */
    public static List<ResourceLocation> load() {
        List<ResourceLocation> added = new ArrayList<>();
        for (String path : Data.list("data")) {
            Matcher matcher = MODIFIER.matcher(path);
            if (!matcher.matches()) continue;
            ResourceLocation modifier = ResourceLocation.fromNamespaceAndPath(matcher.group(1), matcher.group(2));
            JsonObject json = Data.json(path);
            if (!conditionsPass(json, modifier) || !is(json, "type", "neoforge:add_features")) continue;
            JsonElement features = json.get("features");
            for (JsonElement feature : features.isJsonArray() ? features.getAsJsonArray() : List.of(features)) {
                ResourceLocation id = ResourceLocation.parse(feature.getAsString());
                if (!Data.exists("data/" + id.getNamespace() + "/worldgen/placed_feature/" + id.getPath() + ".json")) {
                    throw new IllegalStateException("Biome modifier " + modifier + " names unknown placed feature " + id);
                }
                if (is(json, "biomes", "#minecraft:is_overworld") && is(json, "step", "underground_ores")) added.add(id);
            }
        }
        added.sort(Comparator.comparing(ResourceLocation::toString));
        return added;
    }

    /** Every condition is decoded before any is tested, so an unknown type throws even after a failing one. */
    private static boolean conditionsPass(JsonObject json, ResourceLocation modifier) {
        JsonArray conditions = json.getAsJsonArray("neoforge:conditions");
        if (conditions == null) return true;
        List<ICondition> decoded = new ArrayList<>();
        for (JsonElement element : conditions) {
            JsonObject condition = element.getAsJsonObject();
            MapCodec<? extends ICondition> codec = NeoForgeRegistries.CONDITION_SERIALIZERS.get(ResourceLocation.parse(condition.get("type").getAsString()));
            if (codec == null) throw new IllegalStateException("Unknown condition type " + condition.get("type") + " in " + modifier);
            decoded.add(codec.decode(condition));
        }
        return decoded.stream().allMatch(condition -> condition.test(ICondition.IContext.EMPTY));
    }

    private static boolean is(JsonObject json, String key, String value) {
        return new JsonPrimitive(value).equals(json.get(key));
    }
}
