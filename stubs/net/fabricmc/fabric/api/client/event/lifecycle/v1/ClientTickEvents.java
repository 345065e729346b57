// Stand-in for Fabric API's ClientTickEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
    /**
     * Fabric's is an Event called through invoker(), not Consumers.
     */
    public static final ClientTickEvents START_CLIENT_TICK = new ClientTickEvents();
    private final List<Consumer<Minecraft>> listeners = new ArrayList<>();

    public void register(Consumer<Minecraft> listener) { listeners.add(listener); }

    public void invoke(Minecraft client) { listeners.forEach(listener -> listener.accept(client)); }
}
