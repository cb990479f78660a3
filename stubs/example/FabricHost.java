// The host's part, in place of the Fabric loader and the game (not served by any registry we
// reach): it loads the mod's entry points from fabric.mod.json, builds a small world around the
// player and plays the player's input lines, printing what the player would see.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

/**
 * One server and its one client in one process, with the mod loaded. Build one per process: the
 * game keeps its state in statics.
 */
public class FabricHost {
    private static final Block CHEST = new ChestBlock();

    /** The world. */
    public final Level level = new Level(false);
    /** The player, standing at 0 64 0. */
    public final ServerPlayer player = new ServerPlayer(level, new BlockPos(0, 64, 0));
    /** The client. */
    public final Minecraft client = Minecraft.getInstance();
    /** The server's command tree, with the mod's commands. */
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    /** What the last screen frame drew. */
    public GuiGraphicsExtractor frame = new GuiGraphicsExtractor();

    private final MinecraftServer server = new MinecraftServer();
    private final List<String> errors = new ArrayList<>();

    /**
     * Loads the mod as the Fabric loader does, its "main" entry points then its "client" ones, and
     * builds the world: a single chest, a double chest with an empty chest beside it, a barrel and a
     * far chest.
     */
    public FabricHost() throws ReflectiveOperationException {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(FabricHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        client.level = level;
        client.player = new LocalPlayer(level, player.blockPosition());
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, new CommandBuildContext(Registries.ITEM), Commands.CommandSelection.INTEGRATED));

        chest(new BlockPos(3, 64, 0), ChestType.SINGLE, new ItemStack(Items.DIAMOND, 5), new ItemStack(Items.COBBLESTONE, 64), new ItemStack(Items.DIAMOND, 3));
        chest(new BlockPos(0, 64, 5), ChestType.LEFT, new ItemStack(Items.DIAMOND, 12));
        chest(new BlockPos(1, 64, 5), ChestType.RIGHT, new ItemStack(Items.COBBLESTONE, 3));
        place(new BlockPos(-3, 64, 0), new Block().defaultBlockState(), new ItemStack(Items.IRON_INGOT, 9));
        chest(new BlockPos(2, 64, 5), ChestType.SINGLE);
        chest(new BlockPos(80, 64, 0), ChestType.SINGLE, new ItemStack(Items.DIAMOND, 1));
    }

    /** Places a chest of type at pos holding items from slot 0 on. */
    public void chest(BlockPos pos, ChestType type, ItemStack... items) {
        place(pos, CHEST.defaultBlockState().setValue(ChestBlock.TYPE, type), items);
    }

    /** Places a 27-slot container block of state at pos holding items from slot 0 on. */
    public void place(BlockPos pos, BlockState state, ItemStack... items) {
        BaseContainerBlockEntity container = new BaseContainerBlockEntity(27);
        for (int i = 0; i < items.length; i++) {
            container.setItem(i, items[i]);
        }
        level.setBlock(pos, state, container);
    }

    /** @return the screen of container, its slots in rows of nine as a chest lays them out */
    public static AbstractContainerScreen<AbstractContainerMenu> screen(Container container) {
        AbstractContainerMenu menu = new AbstractContainerMenu();
        for (int i = 0; i < container.getContainerSize(); i++) {
            menu.addSlot(new Slot(container, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        return new AbstractContainerScreen<>(menu, 125, 37);
    }

    /**
     * Plays one input line: "/command" typed in chat, "open X Y Z" or "close"; then one server
     * tick, one client tick, one world frame and, with a screen open, one screen frame.
     *
     * @return what the player sees
     */
    public List<String> input(String line) {
        String[] words = line.trim().split(" +");
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), new CommandSourceStack(player, player::sendSystemMessage));
            } catch (CommandSyntaxException e) {
                errors.add("error: " + e.getMessage());
            }
        } else if (words[0].equals("open") && words.length == 4
                && level.getBlockEntity(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]))) instanceof Container container) {
            Screen screen = screen(container);
            client.gui.setScreen(screen);
            ScreenEvents.AFTER_INIT.forEach(listener -> listener.afterInit(client, screen, 427, 240));
        } else if (words[0].equals("close")) {
            client.gui.setScreen(null);
        } else {
            errors.add("error: nothing to do for '" + line + "'");
        }
        return tick();
    }

    /**
     * Runs one server tick, one client tick, one world frame and, with a screen open, one screen
     * frame.
     *
     * @return what the player sees: errors, chat and action-bar lines, ESP faces, filled squares
     */
    public List<String> tick() {
        ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.onEndTick(server));
        client.runTasks();
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
        client.levelRenderer.faces.clear();
        LevelRenderEvents.AFTER_TRANSLUCENT_TERRAIN.forEach(listener -> listener.afterTranslucentTerrain(client.levelRenderer));
        frame = new GuiGraphicsExtractor();
        Screen screen = client.gui.screen();
        if (screen != null) {
            ScreenEvents.afterExtract(screen).forEach(listener -> listener.afterExtract(screen, frame, 0, 0, 0f));
        }

        List<String> seen = new ArrayList<>(errors);
        errors.clear();
        client.gui.chat.forEach(line -> seen.add("chat " + line.getStyles() + ": " + line.getString()));
        client.gui.actionBar.forEach(line -> seen.add("action bar " + line.getStyles() + ": " + line.getString()));
        client.gui.chat.clear();
        client.gui.actionBar.clear();
        Map<BlockPos, List<Direction>> faces = new LinkedHashMap<>();
        client.levelRenderer.faces.forEach(face -> faces.computeIfAbsent(face.pos(), pos -> new ArrayList<>()).add(face.face()));
        faces.forEach((pos, sides) -> seen.add("esp: " + pos.getX() + " " + pos.getY() + " " + pos.getZ() + " " + sides));
        frame.fills.forEach(fill -> seen.add(String.format("fill: %d,%d to %d,%d colour %08x", fill.x1(), fill.y1(), fill.x2(), fill.y2(), fill.color())));
        return seen;
    }

    /**
     * Reads the player's lines from standard input and prints what the player sees after each.
     */
    public static void main(String[] args) throws Exception {
        FabricHost host = new FabricHost();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            host.input(line).forEach(System.out::println);
        }
    }
}
