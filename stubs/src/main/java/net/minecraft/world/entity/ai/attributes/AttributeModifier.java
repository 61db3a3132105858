package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

/** Stand-in (stubs/) for the game's attribute modifier. */
public record AttributeModifier(ResourceLocation id, double amount, Operation operation) {
    public enum Operation {
        ADD_VALUE
    }
}
