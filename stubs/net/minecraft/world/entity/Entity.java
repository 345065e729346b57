// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

public class Entity {
    private final EntityType<?> type;

    public Entity(EntityType<?> type) { this.type = type; }

    public EntityType<?> getType() { return type; }

    /**
     * Ignores pose, unlike Minecraft's dimensions.
     */
    public float getBbWidth() { return type.width(); }

    public float getBbHeight() { return type.height(); }
}
