// Stand-in for Minecraft's DataComponentMap.
package net.minecraft.core.component;

import java.util.HashMap;

/**
 * Mutable here; Minecraft's map is immutable.
 */
public class DataComponentMap extends HashMap<DataComponentType<?>, Object> {
    public <T> T get(DataComponentType<T> type) { return (T) super.get(type); }
}
