// Stand-in for Minecraft's EntityRenderer: draws the entity by its type id.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public class EntityRenderer {
    public void render(Entity entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        buffers.draw("entity " + entity.getType().id(), poseStack);
    }
}
