/*
 * Drives the mod through the stubbed client: Main.load registers its mixin handlers and client
 * entrypoint once, drawn renders one stack and returns one text line per draw, and each test
 * checks those lines or the loadedSpawnEggEntities cache as ticks pass.
 */
package jallavo.threedspawneggs.client;

import static jallavo.threedspawneggs.client.ThreeDSpawnEggsClient.*;
import static net.minecraft.world.item.ItemDisplayContext.GUI;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemDisplayContext;
import org.junit.jupiter.api.*;

class ThreeDSpawnEggsClientTest {
    @BeforeAll
    static void load() throws Exception {
        // Without it no handler runs, so every item would draw flat.
        Main.load();
    }

    static List<String> drawn(String item, ItemDisplayContext mode) throws Exception {
        return Main.render(Main.stack(item), mode).drawn;
    }

    @Test
    void eggDrawsItsEntityScaledAndOtherItemsDrawFlat() throws Exception {
        // Scale and y are the pose's x scale and y translation at draw time; a single line means
        // no flat draw followed the entity.
        assertEquals(List.of("entity minecraft:pig at scale 0.600, y -0.240"), drawn("minecraft:pig", GUI));
        assertEquals(List.of("entity minecraft:zombie at scale 0.475, y -0.433"), drawn("minecraft:zombie", GUI));
        for (ItemDisplayContext mode : ItemDisplayContext.values()) {
            assertLinesMatch(List.of("entity minecraft:pig .*"), drawn("minecraft:pig", mode));
            assertLinesMatch(List.of("flat stick .*"), drawn("stick", mode));
        }
    }

    @Test
    void entityDataPicksTheEntityUnlessItsIdIsUnknown() throws Exception {
        // The entity data's id wins when known; an id that cannot be resolved falls back to the
        // egg's own type.
        assertLinesMatch(List.of("entity minecraft:zombie .*"), drawn("minecraft:pig=minecraft:zombie", GUI));
        assertLinesMatch(List.of("entity minecraft:pig .*"), drawn("minecraft:pig=minecraft:nothing", GUI));
    }

    @Test
    void entityIsReusedWhileLookedUpAndDroppedOnTheFifthTickAfter() {
        loadedSpawnEggEntities.clear();
        Object pig = loadedSpawnEggEntitiesGetOrCreate(EntityType.PIG);
        ClientTickEvents.START_CLIENT_TICK.invoke(Minecraft.getInstance());
        // A tick soon after a lookup keeps the same entity.
        assertSame(pig, loadedSpawnEggEntitiesGetOrCreate(EntityType.PIG));
        // Cached before each of the five ticks after the last lookup, and gone once the fifth has
        // run.
        for (int tick = 1; tick <= 5; tick++) {
            assertFalse(loadedSpawnEggEntities.isEmpty());
            ClientTickEvents.START_CLIENT_TICK.invoke(Minecraft.getInstance());
        }
        assertTrue(loadedSpawnEggEntities.isEmpty());
    }
}
