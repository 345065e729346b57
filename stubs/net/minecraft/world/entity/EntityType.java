// Stand-in for Minecraft's EntityType, with two vanilla types.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(String id, float width, float height) {
    public static final EntityType<Entity> PIG = new EntityType<>("minecraft:pig", 0.9f, 0.9f);
    public static final EntityType<Entity> ZOMBIE = new EntityType<>("minecraft:zombie", 0.6f, 1.95f);

    public static Optional<EntityType<?>> byString(String id) {
        // Knows only pig and zombie; Minecraft searches the full entity registry.
        return Stream.<EntityType<?>>of(PIG, ZOMBIE).filter(type -> type.id.equals(id)).findFirst();
    }

    public Entity create(Level level) { return new Entity(this); }

    public static Optional<Entity> create(CompoundTag tag, Level level) {
        // Reads only id.
        return byString(tag.getString("id")).map(type -> type.create(level));
    }
}
