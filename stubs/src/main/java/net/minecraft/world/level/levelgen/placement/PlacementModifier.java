package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

/** Stand-in (stubs/) for the game's placement step; each writes itself as {"type": ..., fields}. */
public abstract class PlacementModifier {
    public abstract JsonObject toJson();

    static JsonObject type(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        return json;
    }
}
