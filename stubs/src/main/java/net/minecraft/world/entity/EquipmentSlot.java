package net.minecraft.world.entity;

/** Stand-in (stubs/) for the game's equipment slots that hands map to. */
public enum EquipmentSlot {
    MAINHAND,
    OFFHAND
}
