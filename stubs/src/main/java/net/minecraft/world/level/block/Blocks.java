package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Stand-in (stubs/) for the few vanilla blocks that the project names. */
public final class Blocks {
    private Blocks() {
    }

    public static final Block STONE = register("stone", 1.5f, 6.0f);
    public static final Block DEEPSLATE = register("deepslate", 3.0f, 6.0f);
    public static final Block DIRT = register("dirt", 0.5f, 0.5f);

    private static Block register(String name, float destroyTime, float explosionResistance) {
        // Unlike the game, stone and deepslate are not given requiresCorrectToolForDrops().
        Block block = new Block(BlockBehaviour.Properties.of().strength(destroyTime, explosionResistance));
        BuiltInRegistries.BLOCK.register(ResourceLocation.parse(name), block);
        return block;
    }
}
