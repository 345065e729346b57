// Stand-in for Minecraft's MultiBufferSource: keeps what was drawn, and its scale and y offset.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Vector3f;

public class MultiBufferSource {
    public final List<String> drawn = new ArrayList<>();

    public void draw(String what, PoseStack poseStack) {
        drawn.add(String.format(Locale.ROOT, "%s at scale %.3f, y %.3f", what, poseStack.last().getScale(new Vector3f()).x, poseStack.last().m31()));
    }
}
