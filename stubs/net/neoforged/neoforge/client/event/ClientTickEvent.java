// Stand-in for NeoForge's ClientTickEvent; it extends the served bus's Event, so a real IEventBus
// posts it.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/**
 * A client tick.
 */
public abstract class ClientTickEvent extends Event {
    public static class Post extends ClientTickEvent {
    }
}
