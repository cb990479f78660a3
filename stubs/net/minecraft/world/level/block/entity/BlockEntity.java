// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

/**
 * Data held by a block.
 */
public class BlockEntity {
}
