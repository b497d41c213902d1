// Host stand-in: CropBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block {
    public CropBlock() { super(0.0F); }
    public BlockState getStateForAge(int age) { return new BlockState(this, age); }
    public boolean isMaxAge(BlockState state) { return state.age() >= 7; }
}
