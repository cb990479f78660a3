package net.telbetia.fastfind.platform;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * NeoForge implementation of platform-specific operations.
 * Uses NeoForge's network API to send packets to players.
 */
public class NeoForgePlatformHelper implements PlatformHelper {

    @Override
    public void sendPacketToPlayer(ServerPlayer player, CustomPacketPayload packet) {
        // The payload's type must be registered with NeoForge networking for this player's
        // connection.
        PacketDistributor.sendToPlayer(player, packet);
    }

    @Override
    public String getPlatformName() {
        return "NeoForge";
    }

}
