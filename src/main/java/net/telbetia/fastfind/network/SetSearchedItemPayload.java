package net.telbetia.fastfind.network;

import net.telbetia.fastfind.FastFindConstants;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/**
 * Payload record for setting the searched item.
 * Sent from server to client to synchronize which item is being searched for.
 * 
 * @param item The item to search for
 */
public record SetSearchedItemPayload(Item item) implements CustomPacketPayload {

    public static final Type<SetSearchedItemPayload> TYPE = new Type<>(
        Identifier.fromNamespaceAndPath(FastFindConstants.MODID, "set_searched_item")
    );

    /**
     * Writes the item's id from the item registry, using the registry access that
     * RegistryFriendlyByteBuf carries. Client and server need matching item registries.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SetSearchedItemPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.registry(Registries.ITEM),
                    SetSearchedItemPayload::item,
                    SetSearchedItemPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
