// Stand-in for Minecraft's ItemRenderer: draws the flat item model.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public void renderItem(ItemStack stack, ItemDisplayContext mode, boolean leftHanded, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        // Ignores model and mode; Minecraft renders the given model.
        buffers.draw("flat " + stack.getItem().id, poseStack);
    }
}
