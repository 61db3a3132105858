package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

/** Stand-in (stubs/) for the game's world: its side and the entities added to it. */
public class Level {
    public final boolean isClientSide;
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /** Takes the entities added since the last call (the host prints dropped items). */
    public List<Entity> takeNewEntities() {
        List<Entity> added = new ArrayList<>(entities);
        entities.clear();
        return added;
    }
}
