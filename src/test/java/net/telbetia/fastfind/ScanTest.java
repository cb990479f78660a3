/*
 * Scans the host's world and compares the outlined faces as sets, so draw order does not matter.
 * Diamond is in the single chest at 3 64 0, the left half at 0 64 5 and the chest at 80 64 0.
 * Cobblestone is in the single chest and the right half at 1 64 5.
 */
package net.telbetia.fastfind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import example.FabricHost;
import net.minecraft.client.gui.GuiGraphicsExtractor.Fill;
import net.minecraft.client.renderer.LevelRenderer.Face;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.telbetia.fastfind.procedures.ESPRendererCore;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * /fastfind scan, the ESP it draws and the slot squares, through the Fabric host.
 */
class ScanTest {
    private static FabricHost host;

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        host = new FabricHost();
    }

    /**
     * The single chest at 3 64 0 and both halves of the double chest, each half without the face
     * toward the other.
     */
    private static Set<Face> chestsOutlined() {
        // Sixteen faces: six for the single chest and five for each half of the double chest.
        Set<Face> faces = new HashSet<>();
        for (Direction face : Direction.values()) {
            faces.add(new Face(new BlockPos(3, 64, 0), face));
            if (face != Direction.EAST) faces.add(new Face(new BlockPos(0, 64, 5), face));
            if (face != Direction.WEST) faces.add(new Face(new BlockPos(1, 64, 5), face));
        }
        return faces;
    }

    private static Set<Face> drawn() {
        return new HashSet<>(host.client.levelRenderer.faces);
    }

    @Test
    void scanReportsAndOutlinesTheContainersHoldingTheItemAfterTheServerTick() throws CommandSyntaxException {
        // This goes through the dispatcher, not input, so no tick follows, and even after the
        // client tasks run nothing is outlined yet.
        host.dispatcher.execute("fastfind scan minecraft:diamond", new CommandSourceStack(host.player, host.player::sendSystemMessage));
        host.client.runTasks();
        host.client.levelRenderer.faces.clear();
        ESPRendererCore.submit(host.player.blockPosition());
        assertEquals(Set.of(), drawn());

        // The scan runs on the server tick. Five containers are in range, leaving out only the
        // chest at 80 64 0, and then the report and outlines follow.
        List<String> seen = host.tick();
        assertEquals(List.of("chat [GOLD]: Scan started: 5 containers in range",
                "chat [YELLOW]: Searched item: item.minecraft.diamond",
                "chat [GOLD]: Scan completed"), seen.subList(0, 3));
        assertEquals(chestsOutlined(), drawn());
    }

    @Test
    void aRightHalfFindsItsPartnerButNotTheSingleChestBesideIt() {
        // The result equals the diamond one: the right half brings in its left partner, while the
        // empty chest at 2 64 5 beside it stays unlit.
        host.input("/fastfind scan minecraft:cobblestone");
        assertEquals(chestsOutlined(), drawn());
    }

    @Test
    void openContainerScreenGetsGreenSquaresOverTheItemsSlots() {
        host.input("/fastfind scan minecraft:diamond");
        host.input("open 3 64 0");
        // Slots 0 and 2 hold diamonds: x = 125 + 8 and 125 + 44, y = 37 + 18. The iron container
        // and a closed screen give no squares.
        assertEquals(List.of(new Fill(133, 55, 149, 71, 0x8800FF00), new Fill(169, 55, 185, 71, 0x8800FF00)), host.frame.fills);
        host.input("open -3 64 0");
        assertEquals(List.of(), host.frame.fills);
        host.input("close");
        assertEquals(List.of(), host.frame.fills);
    }

    @Test
    void scanRefusesAirConsoleSourcesAndUnknownItems() throws CommandSyntaxException {
        assertTrue(host.input("/fastfind scan minecraft:air").contains("chat [RED]: Pick an item to search for"));

        List<Component> console = new ArrayList<>();
        // A console source gets a message and a 0 result, not an exception. An unknown item id
        // fails while parsing.
        assertEquals(0, host.dispatcher.execute("fastfind scan minecraft:diamond", new CommandSourceStack(null, console::add)));
        assertEquals("Only a player can run this command", console.get(0).getString());

        assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute("fastfind scan minecraft:nothing", new CommandSourceStack(host.player, host.player::sendSystemMessage)));
    }
}
