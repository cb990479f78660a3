/*
 * Sends one Item across the network as its Forge registry id and, on arrival, installs it as
 * ScanProcedure's searched item.
 */
package net.telbetia.fastfind.network;

import java.util.function.Supplier;

import net.telbetia.fastfind.procedures.ScanProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class SetSearchedItemMessage {
    private final Item item;

    public SetSearchedItemMessage(Item item) {
        this.item = item;
    }

    public static void encode(SetSearchedItemMessage msg, FriendlyByteBuf buf) {
        buf.writeRegistryId(ForgeRegistries.ITEMS, msg.item);
    }

    public static SetSearchedItemMessage decode(FriendlyByteBuf buf) {
        // Must read exactly what writeRegistryId wrote in encode, since the id is the packet's
        // only content.
        Item item = buf.readRegistryIdSafe(Item.class);
        return new SetSearchedItemMessage(item);
    }

    public static void handle(SetSearchedItemMessage msg, Supplier<NetworkEvent.Context> ctx) {
        // The item is applied inside enqueueWork rather than in the handler itself, and the packet
        // is marked handled right after queuing, without waiting for that work.
        ctx.get().enqueueWork(() -> ScanProcedure.setSearchedItem(msg.item));
        ctx.get().setPacketHandled(true);
    }
}
