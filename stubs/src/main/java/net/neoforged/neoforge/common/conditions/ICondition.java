package net.neoforged.neoforge.common.conditions;

import com.mojang.serialization.MapCodec;

/** Stand-in (stubs/) for NeoForge's load condition: a JSON file whose conditions fail is skipped. */
public interface ICondition {
    boolean test(IContext context);

    MapCodec<? extends ICondition> codec();

    /** What a condition may look at; the host offers nothing. */
    interface IContext {
        IContext EMPTY = new IContext() { };
    }
}
