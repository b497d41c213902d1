// Host stand-in: BlockBehaviour.Properties.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    public static final class Properties {
        public float destroyTime = 0.0F;

        public static Properties of() { return new Properties(); }

        /**
         * The game also sets blast resistance.
         */
        public Properties strength(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }
    }
}
