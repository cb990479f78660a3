package net.telbetia.fastfind;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Thread-safe queue for server tick operations.
 * Allows work to be queued and run later when the queue is drained.
 */
public class ServerTickQueue {
    /**
     * Lock-free queue, so enqueue may be called from any thread while tick drains it.
     */
    private static final Queue<Runnable> QUEUE = new ConcurrentLinkedQueue<>();

    /**
     * Enqueue a task to run on the next server tick.
     * 
     * @param action The runnable to execute on the main server thread
     */
    public static void enqueue(Runnable action) {
        QUEUE.add(action);
    }

    /**
     * Process all queued tasks.
     * All tasks in the queue will be executed and the queue will be cleared.
     */
    public static void tick() {
        Runnable action;
        // Tasks added during the drain run in this same call. An exception from one task ends the
        // loop and leaves the later tasks queued.
        while ((action = QUEUE.poll()) != null) {
            action.run();
        }
    }
}
