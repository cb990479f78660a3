/*
 * Runs the clear and help commands as the player through FabricHost.input, which ticks once and
 * returns what the player then sees, and as a console source through the dispatcher directly.
 */
package net.telbetia.fastfind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import example.FabricHost;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.item.Items;
import net.telbetia.fastfind.procedures.ScanProcedure;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * /fastfind clear and /fastfind help, through the Fabric host.
 */
class CommandsTest {
    private static FabricHost host;

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        host = new FabricHost();
    }

    @Test
    void clearRemovesTheOutlinesSquaresAndSearchedItem() {
        // A scan and an open screen set up outlines, squares and a searched item for clear to
        // remove; the clear itself answers with a single action-bar line.
        host.input("/fastfind scan minecraft:diamond");
        host.input("open 3 64 0");
        assertEquals(List.of("action bar [GOLD]: ESP cleared"), host.input("/fastfind clear"));
        // After clearing, the searched item is AIR, not null.
        assertEquals(Items.AIR, ScanProcedure.getSearchedItem());
    }

    @Test
    void helpListsTheFourCommands() {
        assertEquals(List.of("chat [GOLD, BOLD]: FastFind commands",
                "chat [YELLOW]: /fastfind scan <item> - find the containers around you that hold the item",
                "chat [YELLOW]: /fastfind setrange <1-128> - set how far a scan reaches",
                "chat [YELLOW]: /fastfind clear - remove the highlights",
                "chat [YELLOW]: /fastfind help - show this list"), host.input("/fastfind help"));
    }

    @Test
    void clearAndHelpNeedAPlayer() {
        // This source has no player entity, and both commands throw, whereas scan from the console
        // answers with a message and returns 0 (see ScanTest).
        CommandSourceStack console = new CommandSourceStack(null, message -> { });
        assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute("fastfind clear", console));
        assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute("fastfind help", console));
    }
}
