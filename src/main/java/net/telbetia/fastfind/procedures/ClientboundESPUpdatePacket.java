/*
 * Transfers a list of block positions plus, for some positions, a set of blocked faces, and hands
 * both to ESPOverlayRenderer on the receiving client. The wire layout is an int count followed by
 * that many positions, then an int count of blocked-face entries, each made of a position, an int
 * face count and one int per face. Decode must read the fields in exactly the order encode writes
 * them. The constructor stores both collections by reference.
 */
package net.telbetia.fastfind.procedures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundESPUpdatePacket {
    private final List<BlockPos> chestPositions;
    private final Map<BlockPos, Set<Direction>> blockedFaces;

    public ClientboundESPUpdatePacket(List<BlockPos> chestPositions, Map<BlockPos, Set<Direction>> blockedFaces) {
        this.chestPositions = chestPositions;
        this.blockedFaces = blockedFaces;
    }

    public List<BlockPos> getChestPositions() {
        return chestPositions;
    }

    public Map<BlockPos, Set<Direction>> getBlockedFaces() {
        return blockedFaces;
    }

    public static ClientboundESPUpdatePacket decode(FriendlyByteBuf buf) {
        int size = buf.readInt();
        List<BlockPos> positions = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            positions.add(buf.m_130135_());
        }

        int blockedSize = buf.readInt();
        Map<BlockPos, Set<Direction>> blockedFaces = new HashMap<>();
        for (int i = 0; i < blockedSize; i++) {
            BlockPos pos = buf.m_130135_();
            int dirCount = buf.readInt();
            Set<Direction> directions = new HashSet<>();
            for (int j = 0; j < dirCount; j++) {
                // Faces travel as Direction ordinals and are mapped back through
                // Direction.values(), so both sides rely on the same enum order; an entry with
                // faces UP and NORTH is written as the count 2 followed by their two ordinals.
                directions.add(Direction.values()[buf.readInt()]);
            }
            blockedFaces.put(pos, directions);
        }

        return new ClientboundESPUpdatePacket(positions, blockedFaces);
    }

    public static void encode(ClientboundESPUpdatePacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.chestPositions.size());
        for (BlockPos pos : pkt.chestPositions) {
            buf.m_130064_(pos);
        }

        buf.writeInt(pkt.blockedFaces.size());
        for (Map.Entry<BlockPos, Set<Direction>> entry : pkt.blockedFaces.entrySet()) {
            buf.m_130064_(entry.getKey());
            buf.writeInt(entry.getValue().size());
            for (Direction dir : entry.getValue()) {
                buf.writeInt(dir.ordinal());
            }
        }
    }

    public static void handle(ClientboundESPUpdatePacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // The overlay is updated only while mc.f_91074_ is non-null; otherwise the packet's
            // data is dropped.
            if (mc.f_91074_ != null) {
                ESPOverlayRenderer.setChestEspListWithBlockedFaces(pkt.chestPositions, pkt.blockedFaces);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
