package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

import net.minecraft.world.level.levelgen.VerticalAnchor;

/** Stand-in (stubs/) for the game's placement that picks a height uniformly between two anchors, inclusive. */
public class HeightRangePlacement extends PlacementModifier {
    private final VerticalAnchor min;
    private final VerticalAnchor max;

    private HeightRangePlacement(VerticalAnchor min, VerticalAnchor max) {
        this.min = min;
        this.max = max;
    }

    public static HeightRangePlacement uniform(VerticalAnchor min, VerticalAnchor max) {
        return new HeightRangePlacement(min, max);
    }

    @Override
    public JsonObject toJson() {
        // The game writes this through its codec; these field names match its format.
        JsonObject height = type("minecraft:uniform");
        height.add("max_inclusive", max.toJson());
        height.add("min_inclusive", min.toJson());
        JsonObject json = type("minecraft:height_range");
        json.add("height", height);
        return json;
    }
}
