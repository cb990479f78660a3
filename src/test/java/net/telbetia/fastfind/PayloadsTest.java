/*
 * Round-trips an ESP update through its stream codec and sends all three payloads through the
 * platform helper to the host's player. Receivers hand their work to the client's task queue, so
 * each check is made before and after client.runTasks. Faces are counted with one
 * ESPRendererCore.submit after clearing the recorded ones.
 */
package net.telbetia.fastfind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;
import java.util.Set;

import example.FabricHost;
import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.Items;
import net.telbetia.fastfind.network.ClearESPPayload;
import net.telbetia.fastfind.network.ESPUpdatePayload;
import net.telbetia.fastfind.network.SetSearchedItemPayload;
import net.telbetia.fastfind.platform.Services;
import net.telbetia.fastfind.procedures.ESPRendererCore;
import net.telbetia.fastfind.procedures.ScanProcedure;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The three payloads: their codecs, and their receivers on the client thread.
 */
class PayloadsTest {
    private static FabricHost host;

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        host = new FabricHost();
    }

    private static int drawnFaces() {
        host.client.levelRenderer.faces.clear();
        ESPRendererCore.submit(host.player.blockPosition());
        return host.client.levelRenderer.faces.size();
    }

    @Test
    void espUpdateCodecCarriesPositionsAndBlockedFaces() {
        // Large mixed-sign coordinates and a two-face blocked set must decode equal to what was
        // sent, which relies on the payload's equality covering both the list and the map.
        BlockPos low = new BlockPos(-30000, -64, 29999);
        ESPUpdatePayload sent = new ESPUpdatePayload(List.of(low, new BlockPos(5, 319, -7)), Map.of(low, Set.of(Direction.DOWN, Direction.EAST)));
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        ESPUpdatePayload.STREAM_CODEC.encode(buf, sent);
        assertEquals(sent, ESPUpdatePayload.STREAM_CODEC.decode(buf));
    }

    @Test
    void receiversActOnTheClientThread() {
        Services.PLATFORM.sendPacketToPlayer(host.player, new SetSearchedItemPayload(Items.IRON_INGOT));
        BlockPos pos = new BlockPos(1, 2, 3);
        Services.PLATFORM.sendPacketToPlayer(host.player, new ESPUpdatePayload(List.of(pos), Map.of(pos, Set.of(Direction.UP))));
        // Nothing has run yet: the item is still null and no faces are drawn.
        assertNull(ScanProcedure.getSearchedItem());
        assertEquals(0, drawnFaces());

        host.client.runTasks();
        assertEquals(Items.IRON_INGOT, ScanProcedure.getSearchedItem());
        // Five faces: the single position has UP blocked.
        assertEquals(5, drawnFaces());

        Services.PLATFORM.sendPacketToPlayer(host.player, new ClearESPPayload());
        // The clear also waits on the queue, so the earlier outline still draws; once the tasks
        // run, the item is AIR and nothing is drawn.
        assertEquals(5, drawnFaces());
        host.client.runTasks();
        assertEquals(Items.AIR, ScanProcedure.getSearchedItem());
        assertEquals(0, drawnFaces());
    }
}
