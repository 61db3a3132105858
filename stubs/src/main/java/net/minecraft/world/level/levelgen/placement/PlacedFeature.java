package net.minecraft.world.level.levelgen.placement;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** Stand-in (stubs/) for the game's placed feature: a configured feature and where it is tried. */
public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    /** The feature is written as its registry id, so its holder must be a reference. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("feature", ((Holder.Reference<?>) feature).key().location().toString());
        JsonArray array = new JsonArray();
        placement.forEach(modifier -> array.add(modifier.toJson()));
        json.add("placement", array);
        return json;
    }
}
