/*
 * Sets up the server side of FastFind on Fabric. It registers three payload types that the server
 * sends to clients, and it hooks ServerTickQueue.tick onto the end of every server tick. It also
 * builds the /fastfind command tree with four subcommands: scan, clear, setrange and help. The
 * scan command hands the chosen Item and the calling player to ScanProcedure.execute. The clear
 * command sends a ClearESPPayload back to the caller through Services.PLATFORM. The setrange
 * command changes the range used by ScanProcedure.
 */
package net.telbetia.fastfind.fabric;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.telbetia.fastfind.FastFindConstants;
import net.telbetia.fastfind.ServerTickQueue;
import net.telbetia.fastfind.network.ClearESPPayload;
import net.telbetia.fastfind.network.ESPUpdatePayload;
import net.telbetia.fastfind.network.SetSearchedItemPayload;
import net.telbetia.fastfind.platform.Services;
import net.telbetia.fastfind.procedures.ScanProcedure;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;

public class FastFindFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // The payload types are registered under clientboundPlay so the server can send them to
        // clients during play. The clear command below depends on this registration being in
        // place.
        PayloadTypeRegistry.clientboundPlay().register(ClearESPPayload.TYPE, ClearESPPayload.STREAM_CODEC);
        PayloadTypeRegistry.clientboundPlay().register(SetSearchedItemPayload.TYPE, SetSearchedItemPayload.STREAM_CODEC);
        PayloadTypeRegistry.clientboundPlay().register(ESPUpdatePayload.TYPE, ESPUpdatePayload.STREAM_CODEC);

        // Queued work is drained once per server tick, after that tick's game logic has run.
        ServerTickEvents.END_SERVER_TICK.register(server -> ServerTickQueue.tick());

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(Commands.literal("fastfind")
                    .then(Commands.literal("scan")
                            .then(Commands.argument("item", ItemArgument.item(registryAccess))
                                    .executes(context -> {
                                        // getEntity is null when the command comes from the
                                        // console, and it may be a non-player entity when the
                                        // command is run through something like execute as. Both
                                        // cases are turned away here. Returning 0 tells Brigadier
                                        // the command did nothing.
                                        Entity entity = context.getSource().getEntity();
                                        if (!(entity instanceof ServerPlayer)) {
                                            context.getSource().sendFailure(Component.translatable("message.fastfind.player_only_command").withStyle(ChatFormatting.RED));
                                            return 0;
                                        }

                                        // The parsed argument carries a holder, and only the plain
                                        // Item type is kept from it. Any extra item data typed
                                        // into the argument is dropped before scanning.
                                        Item item = ItemArgument.getItem(context, "item").item().value();
                                        FastFindConstants.LOGGER.info("[FastFind] /fastfind scan invoked, item: {}", item.getDescriptionId());
                                        ScanProcedure.execute(entity, item);
                                        return 1;
                                    })
                            )
                    )
                    .then(Commands.literal("clear").executes(context -> {
                        // getPlayerOrException throws a command exception for a non-player source,
                        // and Brigadier reports that as a failure. So clear and help need no
                        // instanceof check of their own.
                        ServerPlayer player = context.getSource().getPlayerOrException();
                        Services.PLATFORM.sendPacketToPlayer(player, new ClearESPPayload());
                        // The second argument, true, shows the message in the action bar overlay
                        // rather than in chat.
                        player.sendSystemMessage(Component.translatable("message.fastfind.esp_cleared").withStyle(ChatFormatting.GOLD), true);
                        return 1;
                    }))
                    .then(Commands.literal("setrange")
                            .then(Commands.argument("range", IntegerArgumentType.integer(1, 128))
                                    .executes(context -> {
                                        int range = IntegerArgumentType.getInteger(context, "range");
                                        // No player or source is passed here, so this call does
                                        // not tie the new range to the player who ran the command.
                                        ScanProcedure.setScanRange(range);
                                        // The message is built lazily by the supplier. Passing
                                        // true also broadcasts the change to operators.
                                        context.getSource().sendSuccess(() -> Component.translatable("message.fastfind.scan_range_set", range).withStyle(ChatFormatting.GREEN), true);
                                        return 1;
                                    })
                            )
                    )
                    .then(Commands.literal("help").executes(context -> {
                        ServerPlayer player = context.getSource().getPlayerOrException();
                        player.sendSystemMessage(Component.translatable("message.fastfind.title").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
                        player.sendSystemMessage(Component.translatable("message.fastfind.commands.scan").withStyle(ChatFormatting.YELLOW));
                        player.sendSystemMessage(Component.translatable("message.fastfind.commands.setrange").withStyle(ChatFormatting.YELLOW));
                        player.sendSystemMessage(Component.translatable("message.fastfind.commands.clear").withStyle(ChatFormatting.YELLOW));
                        player.sendSystemMessage(Component.translatable("message.fastfind.commands.help").withStyle(ChatFormatting.YELLOW));
                        return 1;
                    }))
            );
        });
    }
}
