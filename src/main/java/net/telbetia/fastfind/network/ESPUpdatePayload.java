/*
 * Carries the block positions to highlight and, per position, the faces to leave undrawn, and
 * converts both to and from a byte buffer. The codec delegates to encode and decode, which share
 * one layout: a count and then the positions, then a count of face entries, each being a position,
 * a direction count and direction ordinals. Decoding must read the fields in exactly the order
 * encoding wrote them, or every later value is misread.
 */
package net.telbetia.fastfind.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.telbetia.fastfind.FastFindConstants;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Payload record for ESP (Extra Sensory Perception) highlighting.
 * Sent from server to client to highlight block positions.
 * 
 * @param chestPositions List of block positions to highlight
 * @param blockedFaces Map of block positions to blocked face directions
 */
public record ESPUpdatePayload(List<BlockPos> chestPositions, Map<BlockPos, Set<Direction>> blockedFaces)
        implements CustomPacketPayload {

    public static final Type<ESPUpdatePayload> TYPE = new Type<>(
        Identifier.fromNamespaceAndPath(FastFindConstants.MODID, "esp_update")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, ESPUpdatePayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, pkt) -> encode(buf, pkt),
                    buf -> decode(buf)
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Encode the payload to a byte buffer.
     */
    private static void encode(RegistryFriendlyByteBuf buf, ESPUpdatePayload pkt) {
        // Layout example: two positions and one entry blocking NORTH are written as int 2, pos,
        // pos, int 1, pos, int 1, then NORTH's ordinal.
        buf.writeInt(pkt.chestPositions.size());
        for (BlockPos pos : pkt.chestPositions) {
            buf.writeBlockPos(pos);
        }

        buf.writeInt(pkt.blockedFaces.size());
        for (Map.Entry<BlockPos, Set<Direction>> entry : pkt.blockedFaces.entrySet()) {
            buf.writeBlockPos(entry.getKey());
            buf.writeInt(entry.getValue().size());
            for (Direction dir : entry.getValue()) {
                // Directions are sent as enum ordinals, so both sides need the same order of
                // Direction constants.
                buf.writeInt(dir.ordinal());
            }
        }
    }

    /**
     * Decode the payload from a byte buffer.
     */
    private static ESPUpdatePayload decode(RegistryFriendlyByteBuf buf) {
        // Counts are trusted as written; a count of zero gives an empty list or map.
        int size = buf.readInt();
        List<BlockPos> positions = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            positions.add(buf.readBlockPos());
        }

        int blockedSize = buf.readInt();
        Map<BlockPos, Set<Direction>> blockedFaces = new HashMap<>();
        
        for (int i = 0; i < blockedSize; i++) {
            BlockPos pos = buf.readBlockPos();
            int dirCount = buf.readInt();
            Set<Direction> directions = new HashSet<>();
            for (int j = 0; j < dirCount; j++) {
                // Each ordinal indexes back into Direction.values(), reversing the encoding step.
                directions.add(Direction.values()[buf.readInt()]);
            }
            // If a position appeared twice, put would replace its earlier set of directions.
            blockedFaces.put(pos, directions);
        }

        return new ESPUpdatePayload(positions, blockedFaces);
    }
    
}
