// Stand-in for Minecraft's ServerPlayer: the messages sent to it reach the one client of this
// process.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * A player on the server.
 */
public class ServerPlayer extends Entity {
    public ServerPlayer(Level level, BlockPos pos) {
        super(level, pos);
    }

    public void sendSystemMessage(Component message) {
        sendSystemMessage(message, false);
    }

    public void sendSystemMessage(Component message, boolean overlay) {
        Minecraft.getInstance().gui.addMessage(message, overlay);
    }
}
