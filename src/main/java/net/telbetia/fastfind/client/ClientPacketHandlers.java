package net.telbetia.fastfind.client;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.telbetia.fastfind.procedures.ESPRendererCore;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

import org.slf4j.Logger;

/**
 * Helper methods for client-side ESP rendering.
 * Provides utilities for manual ESP management and testing.
 */
public class ClientPacketHandlers {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Tracks only what passes through this class. Positions given to ESPRendererCore elsewhere are
     * not recorded here.
     */
    private static List<BlockPos> currentESPPositions = new ArrayList<>();

    /**
     * Initialize client-side components.
     */
    public static void initialize() {
        LOGGER.info("[FastFind] Client packet handlers initialized");
    }

    /**
     * Manually add an ESP position.
     * 
     * @param pos The position to add
     */
    public static void addESPPosition(BlockPos pos) {
        // Duplicates are kept, so a position added twice is listed twice.
        currentESPPositions.add(pos);
        ESPRendererCore.addChestPosition(pos);
        LOGGER.info("[FastFind] Manually added ESP position: {}", pos);
    }

    /**
     * Clear all ESP positions.
     */
    public static void clearESP() {
        currentESPPositions.clear();
        ESPRendererCore.clear();
        
        Minecraft mc = Minecraft.getInstance();
        // No message is sent when there is no player, such as on the title screen. The renderer is
        // cleared either way.
        if (mc.player != null) {
            mc.player.sendSystemMessage(Component.literal("§c[FastFind] ESP temizlendi."));
        }
        
        LOGGER.info("[FastFind] ESP cleared");
    }

    /**
     * Get current ESP positions.
     * 
     * @return List of ESP positions
     */
    public static List<BlockPos> getCurrentESPPositions() {
        // Returns a copy, so callers cannot change the tracked list.
        return new ArrayList<>(currentESPPositions);
    }

    /**
     * Set test ESP positions.
     * 
     * @param positions Positions to display
     */
    public static void setTestESPPositions(List<BlockPos> positions) {
        // Replaces the list rather than appending to it. A null list throws before the renderer is
        // touched, and blocked faces are passed as null.
        currentESPPositions = new ArrayList<>(positions);
        ESPRendererCore.setChestEspListWithBlockedFaces(positions, null);
        
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            mc.player.sendSystemMessage(Component.literal("§a[FastFind] Test ESP set with " + positions.size() + " positions"));
        }
        LOGGER.info("[FastFind] Test ESP set with {} positions", positions.size());
    }
}
