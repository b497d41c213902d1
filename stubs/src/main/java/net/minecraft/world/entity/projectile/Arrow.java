// Host stand-in: Arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public Arrow(Level level, LivingEntity owner, ItemStack pickupStack, ItemStack weapon) {
        super(level);
        setOwner(owner);
        setPos(owner.getEyePosition().add(0, -0.1, 0));
    }

    public static ItemStack findAmmo(Player player) {
        // Plain index-order scan; Minecraft checks the hands first for ammo.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) if (player.getInventory().getItem(i).is(Items.ARROW)) return player.getInventory().getItem(i);
        return ItemStack.EMPTY;
    }
}
