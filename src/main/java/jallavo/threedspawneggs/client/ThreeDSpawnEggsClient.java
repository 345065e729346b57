/*
 * Keeps a client-side cache of entities built from spawn egg types or stored entity data, so
 * rendering can reuse them instead of building one every frame. Each lookup either finds a
 * matching cached entity and resets its lifetime to five ticks, or creates and stores a new one. A
 * start-of-tick handler ages every entry and evicts any entity that has gone five ticks without a
 * lookup.
 */
package jallavo.threedspawneggs.client;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Logger;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.component.CustomData;

@Environment(EnvType.CLIENT)
public class ThreeDSpawnEggsClient implements ClientModInitializer {

    public static Logger LOGGER = Logger.getLogger("3dspawneggs");



    /**
     * Registered once at client start; an entry set to 5 is removed at the fifth tick start that
     * passes without a lookup touching it.
     */
    @Override
    public void onInitializeClient() {
        // Count down each cached entity's lifetime and drop the expired ones
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Decrementing before the removal means a value of 1 becomes 0 and is dropped in the
            // same tick.
            loadedSpawnEggEntities.replaceAll((k, v) -> v - 1);
            loadedSpawnEggEntities.values().removeIf(v -> v == 0);
        });
    }

    // Key: [entity, entity data or null]; value: ticks left before the entry expires
    public static Map<ArrayList<?>, Integer> loadedSpawnEggEntities = Maps.newHashMap();

    /**
     * Scans the whole cache linearly and matches only entries whose data slot is null, so an
     * entity built from stored entity data is never returned for a bare type.
     */
    public static Entity loadedSpawnEggEntitiesGetOrCreate(EntityType<?> type) {
        Entity entity = null;

        for(Map.Entry<ArrayList<?>,Integer> entry : loadedSpawnEggEntities.entrySet()) {
            if (entry.getKey().getFirst() instanceof Entity foundEntity) {
                if(entry.getKey().getLast() == null && foundEntity.getType() == type) {
                    // Touching an entry restores its full five-tick lifetime.
                    entry.setValue(5);
                    entity = foundEntity;
                    break;
                }
            }
        }

        if(entity == null) {
            // A new entity is built in the current client level and cached under the pair [entity,
            // null].
            entity = type.create(Minecraft.getInstance().level);

            ArrayList array = new ArrayList();
            array.add(entity);
            array.add(null);
            loadedSpawnEggEntities.put(array, 5);
        }
        return entity;
    }

    /**
     * Entries match by reference identity of the CustomData, so a different instance with equal
     * contents misses and gets its own new entity.
     */
    public static Entity loadedSpawnEggEntitiesGetOrCreate(CustomData nbt) {
        Entity entity = null;

        for(Map.Entry<ArrayList<?>,Integer> entry : loadedSpawnEggEntities.entrySet()) {
            if (entry.getKey().getFirst() instanceof Entity foundEntity) {
                if(entry.getKey().getLast() instanceof CustomData foundNbt) {
                    if(foundNbt == nbt){
                        entry.setValue(5);
                        entity = foundEntity;
                        break;
                    }
                }
            }
        }

        if(entity == null) {
            // If the copied tag yields no entity, null is returned and nothing is cached, so the
            // next call tries again.
            entity = EntityType.create(nbt.copyTag(), Minecraft.getInstance().level).orElse(null);
            if(entity != null){
                ArrayList array = new ArrayList();
                array.add(entity);
                array.add(nbt);
                loadedSpawnEggEntities.put(array, 5);
            }

        }
        return entity;
    }
}
