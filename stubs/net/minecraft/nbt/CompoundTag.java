// Stand-in for Minecraft's CompoundTag, with string values.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, String> {
    public void putString(String key, String value) { put(key, value); }

    public String getString(String key) { return getOrDefault(key, ""); }

    public CompoundTag copy() { return (CompoundTag) clone(); }
}
