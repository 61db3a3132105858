package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

/** Stand-in (stubs/) for the game's placement that makes a number of attempts per chunk. */
public class CountPlacement extends PlacementModifier {
    private final int count;

    private CountPlacement(int count) {
        this.count = count;
    }

    public static CountPlacement of(int count) {
        return new CountPlacement(count);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = type("minecraft:count");
        json.addProperty("count", count);
        return json;
    }
}
