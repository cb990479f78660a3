/*
 * Calls ClientPacketHandlers directly against the renderer the Fabric client entry point started,
 * then reads the chat and ESP lines that one host tick reports.
 */
package net.telbetia.fastfind;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import example.FabricHost;
import net.minecraft.core.BlockPos;
import net.telbetia.fastfind.client.ClientPacketHandlers;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * ClientPacketHandlers driving the renderer that the Fabric client started.
 */
class ClientPacketHandlersTest {
    private static FabricHost host;

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        host = new FabricHost();
    }

    @Test
    void handlersDriveTheRendererAndTellThePlayer() {
        BlockPos a = new BlockPos(5, 64, 5);
        BlockPos b = new BlockPos(6, 64, 5);
        ClientPacketHandlers.addESPPosition(a);
        ClientPacketHandlers.addESPPosition(a);
        // The list keeps duplicates, so adding a twice gives two entries.
        assertEquals(List.of(a, a), ClientPacketHandlers.getCurrentESPPositions());

        ClientPacketHandlers.setTestESPPositions(List.of(a, b));
        assertEquals(List.of(a, b), ClientPacketHandlers.getCurrentESPPositions());
        // The notice and outlines appear only after a tick, and each block gets all six faces
        // because no blocked faces were given.
        assertEquals(List.of("chat []: §a[FastFind] Test ESP set with 2 positions",
                "esp: 5 64 5 [DOWN, UP, NORTH, SOUTH, WEST, EAST]",
                "esp: 6 64 5 [DOWN, UP, NORTH, SOUTH, WEST, EAST]"), host.tick());

        ClientPacketHandlers.clearESP();
        assertEquals(List.of(), ClientPacketHandlers.getCurrentESPPositions());
        // Clearing empties the list at once and leaves only its chat notice for the next tick.
        assertEquals(List.of("chat []: §c[FastFind] ESP temizlendi."), host.tick());
    }
}
