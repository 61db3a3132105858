package net.minecraft.world.entity.player;

/** Stand-in (stubs/) for the game's player abilities; instabuild is creative mode. */
public class Abilities {
    public boolean instabuild;
}
