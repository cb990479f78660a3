/*
 * Defines an empty payload used only as a signal to clear ESP highlights. With no fields, the unit
 * codec writes no bytes and decoding yields the one prebuilt instance, so only the type identifier
 * carries meaning.
 */
package net.telbetia.fastfind.network;

import net.telbetia.fastfind.FastFindConstants;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Payload record for clearing ESP highlights.
 * Sent from server to client.
 */
public record ClearESPPayload() implements CustomPacketPayload {

    /**
     * The "clear_esp" path under the mod namespace is what tells this payload apart from others.
     */
    public static final Type<ClearESPPayload> TYPE = new Type<>(
        Identifier.fromNamespaceAndPath(FastFindConstants.MODID, "clear_esp")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, ClearESPPayload> STREAM_CODEC =
        StreamCodec.unit(new ClearESPPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
