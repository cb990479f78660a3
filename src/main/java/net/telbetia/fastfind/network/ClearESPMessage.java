/*
 * Carries no payload: encode writes nothing and decode returns a fresh instance, so its arrival
 * alone makes the receiving client clear the ESP overlay and reset ScanProcedure's searched item.
 */
package net.telbetia.fastfind.network;

import java.util.function.Supplier;

import net.telbetia.fastfind.procedures.ESPOverlayRenderer;
import net.telbetia.fastfind.procedures.ScanProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public class ClearESPMessage {

    public static void encode(ClearESPMessage msg, FriendlyByteBuf buf) {
    }

    public static ClearESPMessage decode(FriendlyByteBuf buf) {
        return new ClearESPMessage();
    }

    public static void handle(ClearESPMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The queued work acts only when the reception side is the client; on any other side
            // the packet is still marked handled but does nothing.
            if (ctx.get().getDirection().getReceptionSide().isClient()) {
                runClientClear();
            }
        });
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void runClientClear() {
        ESPOverlayRenderer.clear();
        ScanProcedure.setSearchedItem(Items.f_41852_);
    }
}
