package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

/** Stand-in (stubs/) for the game's rule test that matches one exact block. */
public class BlockMatchTest extends RuleTest {
    private final Block block;

    public BlockMatchTest(Block block) {
        this.block = block;
    }

    /**
     * Writes the JSON by hand, unlike the game, which encodes rule tests through codecs.
     */
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("block", BuiltInRegistries.BLOCK.getKey(block).toString());
        json.addProperty("predicate_type", "minecraft:block_match");
        return json;
    }
}
