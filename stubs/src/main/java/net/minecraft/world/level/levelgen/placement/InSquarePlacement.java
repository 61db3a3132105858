package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

/** Stand-in (stubs/) for the game's placement that spreads attempts over the chunk's x and z. */
public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    public static InSquarePlacement spread() {
        return INSTANCE;
    }

    @Override
    public JsonObject toJson() {
        return type("minecraft:in_square");
    }
}
