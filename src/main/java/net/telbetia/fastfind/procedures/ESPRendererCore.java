package net.telbetia.fastfind.procedures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.telbetia.fastfind.FastFindConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Client-side ESP state: the highlighted container positions and, per position, the faces left
 * undrawn (the shared faces of a double chest).
 */
public class ESPRendererCore {

    private static final List<BlockPos> chestPositions = new ArrayList<>();
    private static final Map<BlockPos, Set<Direction>> blockedFaces = new HashMap<>();
    /**
     * Nothing is drawn until the renderer is started.
     */
    private static boolean initialized = false;

    /**
     * Starts the renderer with no positions.
     */
    public static void initialize() {
        clear();
        initialized = true;
        FastFindConstants.LOGGER.info("[FastFind] ESP renderer started");
    }

    /**
     * Adds one position to highlight, with no blocked faces of its own.
     *
     * @param pos The position to add
     */
    public static void addChestPosition(BlockPos pos) {
        chestPositions.add(pos);
    }

    /**
     * Replaces the highlighted positions and their blocked faces.
     *
     * @param positions Positions to highlight
     * @param faces Faces not to draw per position, or null for none
     */
    public static void setChestEspListWithBlockedFaces(List<BlockPos> positions, Map<BlockPos, Set<Direction>> faces) {
        clear();
        chestPositions.addAll(positions);
        if (faces != null) {
            blockedFaces.putAll(faces);
        }
    }

    /**
     * Forgets the blocked faces, keeping the positions.
     */
    public static void clearBlockedFaces() {
        blockedFaces.clear();
    }

    /**
     * Forgets all positions and blocked faces.
     */
    public static void clear() {
        chestPositions.clear();
        blockedFaces.clear();
    }

    /**
     * Draws one world frame: every face of every highlighted position but its blocked ones.
     *
     * @param playerPos The viewer's block position; the world renderer draws relative to the camera
     *                  itself
     */
    public static void submit(BlockPos playerPos) {
        if (!initialized) return;
        for (BlockPos pos : chestPositions) {
            Set<Direction> blocked = blockedFaces.getOrDefault(pos, Set.of());
            for (Direction face : Direction.values()) {
                if (!blocked.contains(face)) {
                    Minecraft.getInstance().levelRenderer.outlineFace(pos, face);
                }
            }
        }
    }
}
