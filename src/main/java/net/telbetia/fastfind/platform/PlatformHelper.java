package net.telbetia.fastfind.platform;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/**
 * Interface for platform-specific operations.
 */
public interface PlatformHelper {

    /**
     * Send a packet to a server player.
     * 
     * @param player The player to send the packet to
     * @param packet The payload to send
     */
    void sendPacketToPlayer(ServerPlayer player, CustomPacketPayload packet);

    /**
     * Get the platform name for logging purposes.
     * 
     * @return The platform name (e.g., "NeoForge")
     */
    String getPlatformName();

}
