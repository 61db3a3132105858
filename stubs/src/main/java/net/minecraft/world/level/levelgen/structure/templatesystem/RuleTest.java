package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.google.gson.JsonObject;

/** Stand-in (stubs/) for the game's test of which blocks a feature may replace. */
public abstract class RuleTest {
    public abstract JsonObject toJson();
}
