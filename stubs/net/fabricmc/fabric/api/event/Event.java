// Stand-in for Fabric API's Event: a list of listeners that the host calls in order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Listeners of one event.
 */
public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    public void forEach(Consumer<? super T> call) {
        List.copyOf(listeners).forEach(call);
    }
}
