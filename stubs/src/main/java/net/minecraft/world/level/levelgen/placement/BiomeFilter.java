package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

/** Stand-in (stubs/) for the game's placement that keeps attempts only in biomes listing the feature. */
public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    public static BiomeFilter biome() {
        return INSTANCE;
    }

    @Override
    public JsonObject toJson() {
        return type("minecraft:biome");
    }
}
