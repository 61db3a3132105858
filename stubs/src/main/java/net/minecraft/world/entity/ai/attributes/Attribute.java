package net.minecraft.world.entity.ai.attributes;

/** Stand-in (stubs/) for the game's attribute: its base value for a player. */
public class Attribute {
    private final double defaultValue;

    public Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }
}
