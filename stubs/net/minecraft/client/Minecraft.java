// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Level level = new Level();

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * New each call; Minecraft keeps one.
     */
    public EntityRenderDispatcher getEntityRenderDispatcher() { return new EntityRenderDispatcher(); }
}
