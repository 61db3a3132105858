package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/** Stand-in (stubs/) for a block's state; blocks here have one state. */
public record BlockState(Block getBlock) {
    public boolean requiresCorrectToolForDrops() {
        return getBlock.properties().requiresCorrectTool();
    }
}
