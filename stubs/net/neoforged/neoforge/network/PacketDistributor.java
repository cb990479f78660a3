// Stand-in for NeoForge's PacketDistributor: it takes the same payload path as the Fabric stand-in,
// whose registry holds the codecs.
package net.neoforged.neoforge.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/**
 * Sends payloads.
 */
public class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        ServerPlayNetworking.send(player, payload);
    }
}
