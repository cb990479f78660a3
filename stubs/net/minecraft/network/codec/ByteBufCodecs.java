// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import net.minecraft.core.Registry;
import net.minecraft.network.RegistryFriendlyByteBuf;

/**
 * Codecs for common values.
 */
public class ByteBufCodecs {
    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(Registry<T> registry) {
        // The id goes out as a fixed four-byte int; Minecraft writes a VarInt.
        return StreamCodec.of((buf, value) -> buf.writeInt(registry.getId(value)), buf -> registry.byId(buf.readInt()));
    }
}
