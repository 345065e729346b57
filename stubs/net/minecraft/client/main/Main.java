// Stand-in for Minecraft's client start: the host's part for this mod, no more.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.PoseStack;
import jallavo.threedspawneggs.client.ThreeDSpawnEggsClient;
import jallavo.threedspawneggs.client.mixin.ItemRendererMixin;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    static final Method RENDER_ITEM = ItemRenderer.class.getDeclaredMethods()[0];
    static final List<Method> HANDLERS = new ArrayList<>();
    // What the handlers run on, in place of the woven ItemRenderer
    static final ItemRendererMixin WOVEN = new ItemRendererMixin() {};

    /**
     * Minecraft's main starts the game; this one loads the mod, prints every argument's draws in
     * each display context on tick 1, then ticks until loadedSpawnEggEntities empties.
     */
    public static void main(String[] args) throws Exception {
        load();
        for (int tick = 1; tick == 1 || !ThreeDSpawnEggsClient.loadedSpawnEggEntities.isEmpty(); tick++) {
            ClientTickEvents.START_CLIENT_TICK.invoke(Minecraft.getInstance());
            if (tick == 1) {
                for (String arg : args) {
                    ItemStack stack = stack(arg);
                    for (ItemDisplayContext mode : ItemDisplayContext.values()) {
                        System.out.println(arg + " in " + mode + ": " + render(stack, mode).drawn);
                    }
                }
            }
            System.out.println("after tick " + tick + ": " + ThreeDSpawnEggsClient.loadedSpawnEggEntities.size() + " cached entities");
        }
    }

    // Mixin's part, then Fabric's
    public static void load() throws Exception {
        // Unlike Mixin, nothing is woven: each @Inject handler is only checked against
        // renderItem's descriptor and kept for reflective calls.
        JsonObject mod = read("fabric.mod.json");
        String target = RENDER_ITEM.getName() + Type.getMethodDescriptor(RENDER_ITEM);
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            for (JsonElement name : mixins.getAsJsonArray("client")) {
                for (Method handler : Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()).getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject == null) {
                        continue;
                    }
                    if (!inject.method()[0].equals(target)) {
                        throw new IllegalStateException(handler + " targets " + inject.method()[0]);
                    }
                    handler.setAccessible(true);
                    HANDLERS.add(handler);
                }
            }
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    // As the woven renderItem would run
    public static MultiBufferSource render(ItemStack stack, ItemDisplayContext mode) throws Exception {
        MultiBufferSource buffers = new MultiBufferSource();
        PoseStack pose = new PoseStack();
        CallbackInfo ci = new CallbackInfo(RENDER_ITEM.getName(), true);
        for (Method handler : HANDLERS) {
            // Handlers run on a bare ItemRendererMixin rather than an ItemRenderer, with fixed
            // light and overlay.
            handler.invoke(WOVEN, stack, mode, false, pose, buffers, 0xF000F0, 0, null, ci);
        }
        if (!ci.isCancelled()) {
            new ItemRenderer().renderItem(stack, mode, false, pose, buffers, 0xF000F0, 0, null);
        }
        return buffers;
    }

    public static ItemStack stack(String arg) {
        String[] parts = arg.split("=");
        ItemStack stack = new ItemStack(EntityType.byString(parts[0]).<Item>map(SpawnEggItem::new).orElse(new Item(arg)));
        if (parts.length > 1) {
            CompoundTag tag = new CompoundTag();
            tag.putString("id", parts[1]);
            stack.getComponents().put(DataComponents.ENTITY_DATA, new CustomData(tag));
        }
        return stack;
    }

    static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }
}
