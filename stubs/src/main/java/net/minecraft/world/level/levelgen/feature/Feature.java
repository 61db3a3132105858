package net.minecraft.world.level.levelgen.feature;

import java.util.function.Function;

import com.google.gson.JsonObject;

import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

/** Stand-in (stubs/) for the game's feature types: an id and how its settings are written. */
public final class Feature<FC> {
    public static final Feature<OreConfiguration> ORE = new Feature<>("minecraft:ore", OreConfiguration::toJson);

    private final String id;
    private final Function<FC, JsonObject> writer;

    private Feature(String id, Function<FC, JsonObject> writer) {
        this.id = id;
        this.writer = writer;
    }

    String id() {
        return id;
    }

    JsonObject write(FC config) {
        return writer.apply(config);
    }
}
