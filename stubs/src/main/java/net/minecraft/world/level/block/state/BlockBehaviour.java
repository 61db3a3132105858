package net.minecraft.world.level.block.state;

/** Stand-in (stubs/) for the game's block behaviour and its settings. */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** Settings of a block: hardness, blast resistance and whether it needs the correct tool. */
    public static class Properties {
        private float destroyTime;
        private float explosionResistance;
        private boolean requiresCorrectToolForDrops;

        public static Properties of() {
            return new Properties();
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public boolean requiresCorrectTool() {
            return requiresCorrectToolForDrops;
        }
    }
}
