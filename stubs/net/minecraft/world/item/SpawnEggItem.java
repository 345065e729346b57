// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(EntityType<?> type) {
        super(type.id() + "_spawn_egg");
        this.type = type;
    }

    /**
     * Ignores entity data, unlike Minecraft's.
     */
    public EntityType<?> getType(ItemStack stack) { return type; }
}
