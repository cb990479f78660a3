package net.telbetia.fastfind.procedures;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.telbetia.fastfind.ServerTickQueue;
import net.telbetia.fastfind.network.ESPUpdatePayload;
import net.telbetia.fastfind.network.SetSearchedItemPayload;
import net.telbetia.fastfind.platform.Services;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.slf4j.Logger;

/**
 * Main scan procedure for finding items in nearby containers.
 * Handles item detection, ESP packet creation, and client synchronization.
 */
public class ScanProcedure {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Shared by all scans and players, and no bounds are applied. Range r scans a cube of (2r+1)^3
     * positions, so 64 gives 129^3 = 2,146,689 block entity lookups. A negative range yields no
     * positions, and 0 checks only the player's own block.
     */
    private static int scanRange = 64;
    /**
     * Written on each scan before searching, and read by InventoryGuiLogic through
     * getSearchedItem.
     */
    public static Item searchedItem = null;

    /**
     * Sets the item to search for.
     * 
     * @param item The item to search for
     */
    public static void setSearchedItem(Item item) {
        searchedItem = item;
        LOGGER.info("[FastFind] Searched item set: {}", item == null ? "null" : item.getDescriptionId());
    }

    /**
     * Gets the currently searched item.
     * 
     * @return The searched item, or null if none
     */
    public static Item getSearchedItem() {
        return searchedItem;
    }

    /**
     * Sets the scan range for finding nearby inventories.
     * 
     * @param range The scan range in blocks
     */
    public static void setScanRange(int range) {
        scanRange = range;
        LOGGER.info("[FastFind] New scan range: {}", scanRange);
    }

    /**
     * Main execute method for the scan procedure.
     * 
     * @param entity The entity performing the scan (must be ServerPlayer)
     * @param item The item to search for
     */
    public static void execute(Entity entity, Item item) {
        LOGGER.info("[FastFind] ScanProcedure.execute() -> started.");

        if (entity instanceof ServerPlayer player) {
            Level level = player.level();
            if (level.isClientSide()) {
                LOGGER.info("[FastFind] Client side, cancelled.");
                return;
            }

            // Air is refused. Empty slots are skipped during matching, so it could never be found.
            if (item == null || item == Items.AIR) {
                player.sendSystemMessage(Component.translatable("message.fastfind.no_valid_item")
                        .withStyle(ChatFormatting.RED));
                return;
            }

            // Set the searched item
            setSearchedItem(item);

            // Scan for inventories using block position detection
            BlockPos playerPos = player.blockPosition();
            // The scan area is a cube, not a sphere. At range 64 a corner container logs a
            // distance of about 110.9 (64 × √3).
            List<BlockPos> nearbyInventories = detectNearbyInventories(level, playerPos, scanRange);
            
            player.sendSystemMessage(Component.translatable("message.fastfind.scan_started", 
                    nearbyInventories.size())
                    .withStyle(ChatFormatting.GOLD));

            player.sendSystemMessage(
                    Component.translatable("message.fastfind.item_searched", item.getDescriptionId())
                            .withStyle(ChatFormatting.YELLOW)
                            .append(Component.translatable(item.getDescriptionId()).withStyle(ChatFormatting.AQUA))
            );

            // Search for the item in inventories
            List<BlockPos> inventoriesWithItem = findInventoriesWithItem(level, nearbyInventories, item);
            
            // Counts are only logged. Each found inventory is read a second time to total them.
            if (!inventoriesWithItem.isEmpty()) {
                inventoriesWithItem.forEach(chestPos -> {
                    int count = getItemCountInInventory(level, chestPos, item);
                    double dist = Math.sqrt(playerPos.distSqr(chestPos));
                    LOGGER.info("[FastFind] Block: {} - Amount: {} - Distance: {}", chestPos, count, dist);
                });
            } else {
                LOGGER.info("[FastFind] No inventory block with the item found.");
            }

            // Collect all chest positions (including double chests) and blocked faces
            Set<BlockPos> allChestPositions = new HashSet<>();
            // Both halves of a double chest can be found, and each reports both positions. The set
            // removes duplicate positions and the map joins their faces.
            Map<BlockPos, Set<Direction>> allBlockedFaces = new HashMap<>();

            for (BlockPos pos : inventoriesWithItem) {
                Map<BlockPos, Set<Direction>> doublesWithFaces = getDoubleChestPositions(level, pos);
                allChestPositions.addAll(doublesWithFaces.keySet());
                
                for (Map.Entry<BlockPos, Set<Direction>> entry : doublesWithFaces.entrySet()) {
                    allBlockedFaces.computeIfAbsent(entry.getKey(), k -> new HashSet<>())
                            .addAll(entry.getValue());
                }
            }

            // Create ESP data and send to client using platform helper
            ArrayList<BlockPos> expandedList = new ArrayList<>(allChestPositions);

            // Queue the packet sending on the next server tick
            ServerTickQueue.enqueue(() -> {
                // Runs when ServerTickQueue.tick drains the queue, so SetSearchedItemPayload below
                // is sent before this packet. The catch keeps a failed send from stopping the
                // drain before later tasks. The captured list and map are read only at that point.
                try {
                    // Position order follows the HashSet and is arbitrary.
                    Services.PLATFORM.sendPacketToPlayer(player, new ESPUpdatePayload(expandedList, allBlockedFaces));
                    LOGGER.info("[FastFind] ESP update packet sent ({} positions).", expandedList.size());
                } catch (Exception e) {
                    LOGGER.error("[FastFind] ESP packet sending error:", e);
                }
            });

            // Send searched item to client
            Services.PLATFORM.sendPacketToPlayer(player, new SetSearchedItemPayload(item));

            player.sendSystemMessage(Component.translatable("message.fastfind.scan_completed")
                    .withStyle(ChatFormatting.GOLD));

            LOGGER.info("[FastFind] ScanProcedure.execute() -> completed.");
        } else {
            LOGGER.error("[FastFind] Error: Entity is not a ServerPlayer!");
        }
    }

    /**
     * Detects nearby inventory blocks using server-side block entity access.
     * 
     * @param level The level to scan in
     * @param centerPos The center position for scanning
     * @param maxDistance The maximum distance to scan
     * @return List of BlockPos containing inventory block entities
     */
    private static List<BlockPos> detectNearbyInventories(Level level, BlockPos centerPos, int maxDistance) {
        List<BlockPos> positions = new ArrayList<>();

        for (int x = -maxDistance; x <= maxDistance; x++) {
            for (int y = -maxDistance; y <= maxDistance; y++) {
                for (int z = -maxDistance; z <= maxDistance; z++) {
                    BlockPos pos = centerPos.offset(x, y, z);
                    BlockEntity blockEntity = level.getBlockEntity(pos);
                    
                    // Any block entity implementing Container counts, not only chests. Containers
                    // of size 0 are left out.
                    if (blockEntity instanceof Container container) {
                        if (container.getContainerSize() > 0) {
                            positions.add(pos);
                        }
                    }
                }
            }
        }
        
        return positions;
    }

    /**
     * Finds inventories that contain the specified item.
     * 
     * @param level The level to search in
     * @param positions List of inventory positions to check
     * @param targetItem The item to search for
     * @return List of positions containing the item
     */
    private static List<BlockPos> findInventoriesWithItem(Level level, List<BlockPos> positions, Item targetItem) {
        List<BlockPos> found = new ArrayList<>();

        for (BlockPos pos : positions) {
            if (inventoryContainsItem(level, pos, targetItem)) {
                found.add(pos);
            }
        }

        return found;
    }

    /**
     * Checks if an inventory contains the specified item.
     * 
     * @param level The level
     * @param pos The BlockPos of the inventory
     * @param targetItem The item to search for
     * @return True if the item is found
     */
    private static boolean inventoryContainsItem(Level level, BlockPos pos, Item targetItem) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        
        if (blockEntity instanceof Container container) {
            for (int slot = 0; slot < container.getContainerSize(); slot++) {
                // Returns at the first matching slot.
                if (!container.getItem(slot).isEmpty() && container.getItem(slot).getItem() == targetItem) {
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * Gets the count of a specific item in an inventory.
     * 
     * @param level The level
     * @param pos The BlockPos of the inventory
     * @param targetItem The item to count
     * @return The total count of the item
     */
    private static int getItemCountInInventory(Level level, BlockPos pos, Item targetItem) {
        int total = 0;
        BlockEntity blockEntity = level.getBlockEntity(pos);
        
        if (blockEntity instanceof Container container) {
            for (int slot = 0; slot < container.getContainerSize(); slot++) {
                if (!container.getItem(slot).isEmpty() && container.getItem(slot).getItem() == targetItem) {
                    // Sums every matching stack, so stacks of 64 and 10 give 74.
                    total += container.getItem(slot).getCount();
                }
            }
        }
        
        return total;
    }

    /**
     * Analyzes a chest position and detects if it's part of a double chest.
     * Uses server-side BlockState access.
     * Returns blocked faces (shared faces) that should not be rendered in ESP.
     * 
     * @param level The level
     * @param pos The BlockPos of the chest
     * @return Map of BlockPos to Set of Directions indicating blocked faces; a single chest maps only
     *         its own position to an empty set
     */
    private static Map<BlockPos, Set<Direction>> getDoubleChestPositions(Level level, BlockPos pos) {
        Map<BlockPos, Set<Direction>> chestFacesMap = new HashMap<>();
        // The scanned position is always present, with an empty set unless a shared face is found.
        chestFacesMap.put(pos, new HashSet<>());

        BlockState state = level.getBlockState(pos);

        // Blocks without the chest type property are returned like a single chest.
        if (!state.hasProperty(ChestBlock.TYPE)) {
            return chestFacesMap; // Not a chest
        }

        ChestType chestType = state.getValue(ChestBlock.TYPE);

        if (chestType == ChestType.SINGLE) {
            return chestFacesMap; // Single chest
        }

        // Check horizontal neighbors for paired chest
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // Only the neighbour on the side this half connects to is its other half.
            BlockPos adjacentPos = pos.relative(direction);
            BlockState adjacentState = level.getBlockState(adjacentPos);

            // The neighbour must be the same block and must itself be part of a pair.
            if (direction == ChestBlock.getConnectedDirection(state)
                    && adjacentState.getBlock() == state.getBlock()
                    && adjacentState.hasProperty(ChestBlock.TYPE)
                    && adjacentState.getValue(ChestBlock.TYPE) != ChestType.SINGLE) {

                // Found the paired chest - get the shared face direction
                Direction sharedFaceDir = Direction.getNearest(
                    adjacentPos.getX() - pos.getX(),
                    adjacentPos.getY() - pos.getY(),
                    adjacentPos.getZ() - pos.getZ(),
                    null
                );
                
                // For a neighbour at x+1, the offset (1,0,0) gives EAST here and WEST on the
                // neighbour. Each half then marks the face toward the other.
                chestFacesMap.computeIfAbsent(pos, k -> new HashSet<>()).add(sharedFaceDir);
                chestFacesMap.computeIfAbsent(adjacentPos, k -> new HashSet<>()).add(sharedFaceDir.getOpposite());
            }
        }

        return chestFacesMap;
    }

}
