package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import standin.Data;

/** Stand-in (stubs/) for the game's pickaxe: correct for the blocks in minecraft:mineable/pickaxe. */
public class PickaxeItem extends Item {
    public PickaxeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // Checks only this tag; the game also rejects blocks beyond the tool's tier.
        return Data.tag("block", ResourceLocation.parse("minecraft:mineable/pickaxe"))
                .contains(BuiltInRegistries.BLOCK.getKey(state.getBlock()));
    }
}
