package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonObject;

/** Stand-in (stubs/) for the game's configured feature: a feature and its settings. */
public record ConfiguredFeature<FC, F extends Feature<FC>>(F feature, FC config) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", feature.id());
        json.add("config", feature.write(config));
        return json;
    }
}
