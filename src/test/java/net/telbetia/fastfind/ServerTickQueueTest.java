/*
 * Checks that one ServerTickQueue.tick runs queued tasks first in, first out, and how a failing
 * task ends the drain.
 */
package net.telbetia.fastfind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * ServerTickQueue's drain.
 */
class ServerTickQueueTest {

    @Test
    void tickRunsQueuedTasksInOrderWithThoseQueuedDuringTheDrain() {
        List<String> ran = new ArrayList<>();
        ServerTickQueue.enqueue(() -> {
            ran.add("first");
            // Although it is queued from inside a running task, it still runs in the same tick,
            // after the already queued second task.
            ServerTickQueue.enqueue(() -> ran.add("queued while draining"));
        });
        ServerTickQueue.enqueue(() -> ran.add("second"));
        ServerTickQueue.tick();
        assertEquals(List.of("first", "second", "queued while draining"), ran);
    }

    @Test
    void aThrowingTaskLeavesTheLaterOnesQueued() {
        List<String> ran = new ArrayList<>();
        ServerTickQueue.enqueue(() -> {
            throw new IllegalStateException("failed");
        });
        ServerTickQueue.enqueue(() -> ran.add("later"));
        // The exception reaches the caller and stops the drain, so the later task waits for the
        // next tick. That tick does not throw again, so the failing task was already taken off the
        // queue.
        assertThrows(IllegalStateException.class, ServerTickQueue::tick);
        assertEquals(List.of(), ran);
        ServerTickQueue.tick();
        assertEquals(List.of("later"), ran);
    }
}
