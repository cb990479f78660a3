// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Who runs a command: an entity, or none for the console; feedback goes to output.
 */
public class CommandSourceStack {
    private final Entity entity;
    private final Consumer<Component> output;

    public CommandSourceStack(Entity entity, Consumer<Component> output) {
        this.entity = entity;
        this.output = output;
    }

    public Entity getEntity() {
        return entity;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public void sendFailure(Component message) {
        output.accept(message);
    }

    /**
     * broadcastToOps is ignored here; Minecraft also sends the feedback to operators when it is
     * true.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        output.accept(message.get());
    }
}
