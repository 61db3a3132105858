package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

/** Stand-in (stubs/) for the game's ore settings: the blocks an ore replaces, with what, and the vein size. */
public record OreConfiguration(List<TargetBlockState> targets, int size) {
    public static TargetBlockState target(RuleTest target, BlockState state) {
        return new TargetBlockState(target, state);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("discard_chance_on_air_exposure", 0.0f);
        json.addProperty("size", size);
        JsonArray array = new JsonArray();
        for (TargetBlockState target : targets) {
            JsonObject state = new JsonObject();
            state.addProperty("Name", BuiltInRegistries.BLOCK.getKey(target.state.getBlock()).toString());
            JsonObject entry = new JsonObject();
            entry.add("state", state);
            entry.add("target", target.target.toJson());
            array.add(entry);
        }
        json.add("targets", array);
        return json;
    }

    /** A block the ore replaces and the state it puts there. */
    public record TargetBlockState(RuleTest target, BlockState state) {
    }
}
