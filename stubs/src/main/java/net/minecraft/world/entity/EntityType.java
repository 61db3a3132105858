package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in (stubs/) for the game's entity type, known by its id. */
public final class EntityType<T extends Entity> {
    /**
     * The game types these as EntityType<Player> and EntityType<ItemEntity>.
     */
    public static final EntityType<Entity> PLAYER = new EntityType<>(ResourceLocation.parse("player"));
    public static final EntityType<Entity> ITEM = new EntityType<>(ResourceLocation.parse("item"));

    private final Holder.Reference<EntityType<?>> holder;

    public EntityType(ResourceLocation id) {
        this.holder = new Holder.Reference<>(ResourceKey.create(Registries.ENTITY_TYPE, id), this);
    }

    public Holder.Reference<EntityType<?>> builtInRegistryHolder() {
        return holder;
    }
}
