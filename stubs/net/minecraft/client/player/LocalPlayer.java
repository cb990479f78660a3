// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * The client's own player.
 */
public class LocalPlayer extends Entity {
    /**
     * The game's LocalPlayer is built from the client and its connection, not a level and
     * position.
     */
    public LocalPlayer(Level level, BlockPos pos) {
        super(level, pos);
    }

    public void sendSystemMessage(Component message) {
        Minecraft.getInstance().gui.addMessage(message, false);
    }
}
