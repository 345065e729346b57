// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    /**
     * Ignores the entity; Minecraft looks up its type's renderer.
     */
    public EntityRenderer getRenderer(Entity entity) { return new EntityRenderer(); }
}
