// Stand-in for Minecraft's Registry: values by id and by number.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

/**
 * Values by identifier, each also numbered in registration order.
 */
public class Registry<T> {
    private final Map<Identifier, T> byName = new HashMap<>();
    private final List<T> byId = new ArrayList<>();

    public T register(Identifier id, T value) {
        byName.put(id, value);
        byId.add(value);
        return value;
    }

    public T getValue(Identifier id) {
        return byName.get(id);
    }

    public int getId(T value) {
        return byId.indexOf(value);
    }

    public T byId(int id) {
        return byId.get(id);
    }
}
