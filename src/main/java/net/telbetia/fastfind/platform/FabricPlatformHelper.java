/*
 * Fabric implementation of PlatformHelper. It sends a custom payload to a single server player
 * through Fabric's ServerPlayNetworking and reports "Fabric" as the platform name.
 */
package net.telbetia.fastfind.platform;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class FabricPlatformHelper implements PlatformHelper {

    @Override
    public void sendPacketToPlayer(ServerPlayer player, CustomPacketPayload packet) {
        ServerPlayNetworking.send(player, packet);
    }

    @Override
    public String getPlatformName() {
        return "Fabric";
    }
}
