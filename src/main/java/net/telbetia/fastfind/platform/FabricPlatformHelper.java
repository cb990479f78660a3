package net.telbetia.fastfind.platform;

/**
 * Fabric implementation of PlatformHelper, reached through Services.PLATFORM for loader-specific
 * calls.
 */
public class FabricPlatformHelper implements PlatformHelper {

    @Override
    public void sendPacketToPlayer(net.minecraft.server.level.ServerPlayer player, net.minecraft.network.protocol.common.custom.CustomPacketPayload packet) {
        net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.send(player, packet);
    }

    @Override
    public String getPlatformName() {
        return "Fabric";
    }
}
