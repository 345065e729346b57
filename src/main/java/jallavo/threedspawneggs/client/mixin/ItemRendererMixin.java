/*
 * Replaces the flat item rendering of spawn eggs with a model of the entity the egg would spawn.
 * The injected code runs at the start of ItemRenderer.renderItem, fetches a cached entity from
 * ThreeDSpawnEggsClient, fits it to a common size, then positions, scales and rotates it per
 * display context before drawing it and cancelling the normal egg rendering. Stacks that are not
 * spawn eggs fall through to the normal rendering.
 */
package jallavo.threedspawneggs.client.mixin;

import jallavo.threedspawneggs.client.ThreeDSpawnEggsClient;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.component.CustomData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemRenderer.class)
@Environment(EnvType.CLIENT)
public abstract class ItemRendererMixin {
    @Inject(at = @At("HEAD"), method = "renderItem(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemDisplayContext;ZLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;IILnet/minecraft/client/resources/model/BakedModel;)V", cancellable = true)
    private void renderItem(ItemStack stack, ItemDisplayContext renderMode, boolean leftHanded, PoseStack matrices, MultiBufferSource vertexConsumers, int light, int overlay, BakedModel model, CallbackInfo ci) {
        if(stack.getItem() instanceof SpawnEggItem spawnEgg) {
            Minecraft client = Minecraft.getInstance();

            // The type lookup runs even when entity data follows, which keeps that cache entry
            // alive and gives a fallback if building from the data yields null.
            Entity entity = ThreeDSpawnEggsClient.loadedSpawnEggEntitiesGetOrCreate(spawnEgg.getType(stack));

            CustomData entityData = stack.getComponents().get(DataComponents.ENTITY_DATA);
            if(entityData != null){
                Entity rawEntity = ThreeDSpawnEggsClient.loadedSpawnEggEntitiesGetOrCreate(entityData);
                if (rawEntity != null){
                    entity = rawEntity;
                }
            }


            matrices.pushPose();

            float reference = 1.8f;
            float entityHeight = entity.getBbHeight();
            float entityWidth = entity.getBbWidth();

            // Fits the larger dimension to 1.8 units: for example 1.8 tall by 0.6 wide gives
            // min(1, 3) = 1, while a 0.9 cube gives 2.
            float scalemultiplier = Math.min(reference / entityHeight, reference / entityWidth);

            // Elongated entities get a larger scale than roughly square ones
            float scale;
            // For 1.8 by 0.6 the ratio is 3, so scale = 1.8 × 1 / 3.5 ≈ 0.514; the 0.9 cube has
            // ratio 1, so scale = 1.8 × 2 / 6 = 0.6.
            if(entityHeight/entityWidth > 1.6 || entityWidth/entityHeight >1.6){
                scale = (reference * scalemultiplier) / 3.5f;
            }
            else {
                scale = (reference * scalemultiplier) / 6f;
            }

            // Lowers the model by half its scaled height to center it, plus a small lift; for 1.8
            // tall at scale 0.514 that is about -0.463 + 0.03 = -0.433.
            float translateY = (-(entityHeight * scale) / 2) + 0.03f;

            // Translation is applied before scaling so these offsets stay in unscaled item units;
            // third-person hands ignore translateY and use a fixed offset instead.
            switch (renderMode) {
                case GROUND -> matrices.translate(0, translateY + 0.3, 0);
                case HEAD -> matrices.translate(0, translateY + 0.8, 0);
                case THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND -> matrices.translate(0, 5.0 / 32, 0);
                default -> matrices.translate(0, translateY, 0);
            }

            switch (renderMode) {
                // Ground items shrink by a further 2.5 and hand-held ones by 1.5.
                case GROUND -> matrices.scale(scale / 2.5f, scale / 2.5f, scale / 2.5f);
                case THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND -> matrices.scale(scale / 1.5f, scale / 1.5f, scale / 1.5f);
                default -> matrices.scale(scale, scale, scale);
            }

            switch (renderMode) {
                case THIRD_PERSON_LEFT_HAND -> {
                    matrices.mulPose(Axis.XP.rotationDegrees(75));
                    matrices.mulPose(Axis.YP.rotationDegrees(-225));
                }
                case THIRD_PERSON_RIGHT_HAND -> {
                    matrices.mulPose(Axis.XP.rotationDegrees(75));
                    matrices.mulPose(Axis.YP.rotationDegrees(-135));
                }
                case GUI -> {
                    matrices.mulPose(Axis.XP.rotationDegrees(30));
                    matrices.mulPose(Axis.YP.rotationDegrees(-30));
                }
                default -> matrices.mulPose(Axis.YP.rotationDegrees(180));
            }
            // Drawn with yaw and partial tick both 0, so the pose comes only from the matrix
            // rotations above.
            client.getEntityRenderDispatcher().getRenderer(entity).render(entity, 0, 0, matrices, vertexConsumers, light);

            // Popping the pose pushed above keeps these transforms from leaking into later
            // rendering, and cancelling skips the normal egg model.
            matrices.popPose();
            ci.cancel();
        }
    }
}
