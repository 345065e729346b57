// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;

public class ItemStack {
    private final Item item;
    private final DataComponentMap components = new DataComponentMap();

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    public DataComponentMap getComponents() { return components; }
}
